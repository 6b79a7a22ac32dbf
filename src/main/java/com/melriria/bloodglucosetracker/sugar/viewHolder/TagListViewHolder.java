/*
 * Holds a tag row's checkbox, icon, label and two layouts, bound by ButterKnife in the constructor
 * so an adapter can set them on each reuse.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriria.bloodglucosetracker.sugar.R;

public class TagListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Because the holder is reused across rows, this checkbox keeps whatever checked state it last
     * had until code sets it again for the new row.
     */
    @BindView(R.id.chk_box_tag)
    public CheckBox chkBoxTag;

    @BindView(R.id.iv_tag_icon)
    public ImageView ivTagIcon;

    @BindView(R.id.tv_tag_desc)
    public TextView tvTagDesc;

    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    public TagListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
