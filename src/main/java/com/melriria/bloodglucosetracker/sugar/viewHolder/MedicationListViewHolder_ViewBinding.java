/*
 * Provides the field lookups for MedicationListViewHolder. ButterKnife.bind, called from the
 * holder's constructor, locates this class by the holder's name plus _ViewBinding and runs the
 * constructor below, after which every field refers to a view inside the row.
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

public class MedicationListViewHolder_ViewBinding implements Unbinder {
  public MedicationListViewHolder_ViewBinding(MedicationListViewHolder target, View source) {
    // Each lookup is confined to source, the holder's row. The quoted field text only feeds the
    // IllegalStateException thrown when an ID is missing or the view cannot be cast, and that
    // first failure stops the remaining assignments.
    target.tv_medication_name = Utils.findRequiredViewAsType(source, R.id.tv_medication_name, "field 'tv_medication_name'", TextView.class);
    target.tv_dosage = Utils.findRequiredViewAsType(source, R.id.tv_dosage, "field 'tv_dosage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_medication_units = Utils.findRequiredViewAsType(source, R.id.tv_medication_units, "field 'tv_medication_units'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.constraintLayouttag = Utils.findRequiredViewAsType(source, R.id.constraintLayouttag, "field 'constraintLayouttag'", ConstraintLayout.class);
    target.ivTagIcon = Utils.findRequiredViewAsType(source, R.id.iv_tag_icon, "field 'ivTagIcon'", ImageView.class);
    target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
    target.tvEtc = Utils.findRequiredViewAsType(source, R.id.tv_etc, "field 'tvEtc'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
