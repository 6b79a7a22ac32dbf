/*
 * Connects BloodSugarListActivity's three view fields to views found in source and routes
 * add-button clicks to onViewClicked. Each lookup throws if its id is missing or has the wrong
 * type, with a message naming the field. The button is kept in floatingBtnAddView so that unbind
 * can detach its click listener.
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

public class BloodSugarListActivity_ViewBinding implements Unbinder {
  private View floatingBtnAddView;

  public BloodSugarListActivity_ViewBinding(BloodSugarListActivity target, View source) {
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.floating_btn_add, "field 'floatingBtnAdd' and method 'onViewClicked'");
    target.floatingBtnAdd = Utils.castView(view, R.id.floating_btn_add, "field 'floatingBtnAdd'", FloatingActionButton.class);
    floatingBtnAddView = view;
    // A debouncing listener drops rapid repeat taps, so a double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivDefListImg = Utils.findRequiredViewAsType(source, R.id.iv_def_list_img, "field 'ivDefListImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    floatingBtnAddView.setOnClickListener(null);
    floatingBtnAddView = null;
  }
}
