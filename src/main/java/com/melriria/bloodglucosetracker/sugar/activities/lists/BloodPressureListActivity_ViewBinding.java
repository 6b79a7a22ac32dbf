/*
 * Binds BloodPressureListActivity's placeholder image, list and add button to its fields, and
 * routes the button's clicks to onViewClicked. Each lookup by id in source fails at once if the
 * view is missing or has the wrong type. DebouncingOnClickListener ignores repeat taps arriving in
 * quick succession. unbind only removes the click listener and drops its stored view; the
 * activity's fields stay set.
 */
package com.melriria.bloodglucosetracker.sugar.activities.lists;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;

public class BloodPressureListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the click listener it installed.
   */
  private View addButtonView;

  public BloodPressureListActivity_ViewBinding(final BloodPressureListActivity target, View source) {
    target.ivDefListImg = Utils.findRequiredViewAsType(source, R.id.iv_def_list_img, "field 'ivDefListImg'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View addButtonView = Utils.findRequiredView(source, R.id.floating_btn_add, "field 'floatingBtnAdd' and method 'onViewClicked'");
    target.floatingBtnAdd = Utils.castView(addButtonView, R.id.floating_btn_add, "field 'floatingBtnAdd'", FloatingActionButton.class);
    this.addButtonView = addButtonView;
    addButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
