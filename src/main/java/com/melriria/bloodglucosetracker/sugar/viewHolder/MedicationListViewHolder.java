/*
 * Keeps the ten views of one medication list row so an adapter can refill a recycled row directly.
 * These are the name, dosage, units and date texts, the tag icon and text, an extra text, and
 * three layouts. ButterKnife assigns them in the constructor.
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

public class MedicationListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_medication_name)
    public TextView tv_medication_name;

    @BindView(R.id.tv_dosage)
    public TextView tv_dosage;

    @BindView(R.id.tv_date)
    public TextView tvDate;

    @BindView(R.id.tv_medication_units)
    public TextView tv_medication_units;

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

    public MedicationListViewHolder(View itemView) {
        super(itemView);
        // Throws if the row lacks any annotated ID or holds it as another view type.
        ButterKnife.bind(this, itemView);
    }
}
