/*
 * Holds a folder row's container and name text; the annotations tell ButterKnife which ids fill
 * which fields.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriria.bloodglucosetracker.sugar.R;

public class XlsFolderListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.tv_folder_name_row)
    public TextView tv_folder_name;

    public XlsFolderListViewHolder(View view) {
        super(view);
        // Runs the matching generated binding class, so the annotated fields stay null until this
        // returns.
        ButterKnife.bind(this, view);
    }
}
