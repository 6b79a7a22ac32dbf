/*
 * Caches the eleven views of one blood pressure list row so an adapter can fill its text, image
 * and layout views on reuse without new lookups. ButterKnife assigns all the annotated fields from
 * the row in the constructor.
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

public class BloodPressureListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_systolic_pressure)
    public TextView tvSystolicPressure;

    @BindView(R.id.tv_diastolic_pressure)
    public TextView tvDiastolicPressure;

    @BindView(R.id.tv_pulse)
    public TextView tvPulse;

    /**
     * Several ID names here, such as tv_date and iv_tag_icon, recur in the other row holders. Each
     * lookup searches only this holder's row, so the shared names do not clash.
     */
    @BindView(R.id.tv_date)
    public TextView tvDate;

    @BindView(R.id.tv_measured_arm)
    public TextView tvMeasuredArm;

    @BindView(R.id.iv_tag_icon)
    public ImageView ivTagIcon;

    @BindView(R.id.tv_tag_desc)
    public TextView tvTagDesc;

    @BindView(R.id.tv_etc)
    public TextView tvEtc;

    @BindView(R.id.constraintLayout)
    public ConstraintLayout constraintLayout;

    @BindView(R.id.constraintLayouttag)
    public ConstraintLayout constraintLayouttag;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    public BloodPressureListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
