/*
 * Supplies the view lookups behind BloodPressureListViewHolder. When the holder's constructor
 * calls ButterKnife.bind, ButterKnife finds this class by name and runs its constructor with the
 * holder as target and the row as source. All eleven fields are filled in the same order the
 * holder declares them.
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

public class BloodPressureListViewHolder_ViewBinding implements Unbinder {
  /**
   * Each call looks up one ID under source and casts it to the given class. The quoted field text
   * appears only in the error raised when the view is absent or of another type, so that error
   * names the field that failed.
   */
  public BloodPressureListViewHolder_ViewBinding(BloodPressureListViewHolder target, View source) {
    target.tvSystolicPressure = Utils.findRequiredViewAsType(source, R.id.tv_systolic_pressure, "field 'tvSystolicPressure'", TextView.class);
    target.tvDiastolicPressure = Utils.findRequiredViewAsType(source, R.id.tv_diastolic_pressure, "field 'tvDiastolicPressure'", TextView.class);
    target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMeasuredArm = Utils.findRequiredViewAsType(source, R.id.tv_measured_arm, "field 'tvMeasuredArm'", TextView.class);
    target.ivTagIcon = Utils.findRequiredViewAsType(source, R.id.iv_tag_icon, "field 'ivTagIcon'", ImageView.class);
    target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
    target.tvEtc = Utils.findRequiredViewAsType(source, R.id.tv_etc, "field 'tvEtc'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.constraintLayouttag = Utils.findRequiredViewAsType(source, R.id.constraintLayouttag, "field 'constraintLayouttag'", ConstraintLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
