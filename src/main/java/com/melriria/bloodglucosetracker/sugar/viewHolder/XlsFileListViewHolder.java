/*
 * Holds the same five views as the backup file row holders: two layouts, a file name text, an
 * updated-on text and a share icon. ButterKnife binds them in the constructor, so a list of files
 * can reuse rows without repeated lookups.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriria.bloodglucosetracker.sugar.R;

public class XlsFileListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;
    @BindView(R.id.tv_file_name_row)
    public TextView tv_file_name_row;
    @BindView(R.id.tv_updated_on_file_row)
    public TextView tv_updated_on_file_row;
    @BindView(R.id.iv_share_file_row)
    public ImageView iv_share_file_row;

    public XlsFileListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
