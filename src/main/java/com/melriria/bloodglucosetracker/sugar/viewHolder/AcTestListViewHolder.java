/*
 * Keeps direct references to the views of one list row, so an adapter can fill a reused row
 * without searching its view tree again. The constructor passes the row to ButterKnife, which
 * assigns every field annotated with a view ID before the holder is returned.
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

public class AcTestListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_avg_sugar)
    public TextView tv_avg_sugar;

    @BindView(R.id.tv_measurement_unit)
    public TextView tv_measurement_unit;

    @BindView(R.id.tv_measurement_type)
    public TextView tv_measurement_type;

    @BindView(R.id.tv_date)
    public TextView tvDate;

    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    @BindView(R.id.constraintLayouttag)
    public ConstraintLayout constraintLayouttag;

    @BindView(R.id.iv_tag_icon)
    public ImageView ivTagIcon;

    @BindView(R.id.tv_tag_desc)
    public TextView tvTagDesc;

    @BindView(R.id.tv_etc)
    public TextView tvEtc;

    public AcTestListViewHolder(View itemView) {
        super(itemView);
        // Runs after super(itemView). If the row is missing a view, or holds one with the wrong
        // type, this call throws and no half-bound holder is returned.
        ButterKnife.bind(this, itemView);
    }
}
