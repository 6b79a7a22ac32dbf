/*
 * Holds the ten views of a blood sugar list row, found once in the constructor through
 * ButterKnife, so binding a new entry to a recycled row only sets their contents.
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

public class BloodSugarListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_sugar_concentration)
    public TextView tvSugarConcentration;
    @BindView(R.id.tv_sugar_unit_type)
    public TextView tvSugarUnitType;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_measured)
    public TextView tvMeasured;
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

    public BloodSugarListViewHolder(View itemView) {
        super(itemView);
        // Placed after super(itemView) so itemView is already set. If the inflated row lacks any
        // of the ten IDs, this throws and the adapter gets no holder.
        ButterKnife.bind(this, itemView);
    }
}
