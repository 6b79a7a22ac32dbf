/*
 * Sets WeightViewHolder's fields from its row when ButterKnife.bind runs for that holder.
 * ButterKnife finds this class by the holder's name and calls the constructor with the holder as
 * target and the row as source.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.bloodglucosetracker.sugar.R;

public class WeightViewHolder_ViewBinding implements Unbinder {
  public WeightViewHolder_ViewBinding(WeightViewHolder target, View source) {
    // Lookups go in the holder's declaration order, so tv_date is checked after the three layouts.
    // A missing or mistyped view throws IllegalStateException at that point, naming the field.
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tvWeightUnitType = Utils.findRequiredViewAsType(source, R.id.tv_weight_unit_type, "field 'tvWeightUnitType'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.constraintLayouttag = Utils.findRequiredViewAsType(source, R.id.constraintLayouttag, "field 'constraintLayouttag'", ConstraintLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivTagIcon = Utils.findRequiredViewAsType(source, R.id.iv_tag_icon, "field 'ivTagIcon'", ImageView.class);
    target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
    target.tvEtc = Utils.findRequiredViewAsType(source, R.id.tv_etc, "field 'tvEtc'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
