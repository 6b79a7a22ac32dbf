/*
 * Fills TagListViewHolder's five fields, starting with the CheckBox, when ButterKnife.bind runs
 * for that holder and picks this class by name.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melriria.bloodglucosetracker.sugar.R;

public class TagListViewHolder_ViewBinding implements Unbinder {
  public TagListViewHolder_ViewBinding(TagListViewHolder target, View source) {
    // If chk_box_tag is absent from the row or is not a CheckBox, IllegalStateException is thrown
    // here and none of the five fields is set.
    target.chkBoxTag = Utils.findRequiredViewAsType(source, R.id.chk_box_tag, "field 'chkBoxTag'", CheckBox.class);
    target.ivTagIcon = Utils.findRequiredViewAsType(source, R.id.iv_tag_icon, "field 'ivTagIcon'", ImageView.class);
    target.tvTagDesc = Utils.findRequiredViewAsType(source, R.id.tv_tag_desc, "field 'tvTagDesc'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
