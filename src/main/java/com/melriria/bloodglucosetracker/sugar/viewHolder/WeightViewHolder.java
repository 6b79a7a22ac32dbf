/*
 * Caches the nine views of one weight list row, found by ButterKnife in the constructor, so a
 * recycled row can be refilled without lookups.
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

public class WeightViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_weight)
    public TextView tv_weight;

    @BindView(R.id.tv_weight_unit_type)
    public TextView tvWeightUnitType;

    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    @BindView(R.id.constraintLayouttag)
    public ConstraintLayout constraintLayouttag;

    /**
     * Unlike the other row holders, tv_date is declared here after the layouts. This only changes
     * the order the lookups run, and so which missing ID is reported first.
     */
    @BindView(R.id.tv_date)
    public TextView tvDate;

    @BindView(R.id.iv_tag_icon)
    public ImageView ivTagIcon;

    @BindView(R.id.tv_tag_desc)
    public TextView tvTagDesc;

    @BindView(R.id.tv_etc)
    public TextView tvEtc;

    public WeightViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
