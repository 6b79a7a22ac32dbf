/*
 * Connects TagListActivity's rvList and submit button to views in source, failing with a message
 * naming the field when an id is missing or mistyped. Submit clicks reach onViewClicked through a
 * debouncing listener, so rapid repeat taps count once. unbind detaches that listener and drops
 * the stored view.
 */
package com.melriria.bloodglucosetracker.sugar.activities.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;

public class TagListActivity_ViewBinding implements Unbinder {
  private View floatingBtnSubmitView;

  public TagListActivity_ViewBinding(TagListActivity target, View source) {
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.floating_btn_submit, "field 'floatingBtnSubmit' and method 'onViewClicked'");
    target.floatingBtnSubmit = Utils.castView(view, R.id.floating_btn_submit, "field 'floatingBtnSubmit'", FloatingActionButton.class);
    floatingBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    floatingBtnSubmitView.setOnClickListener(null);
    floatingBtnSubmitView = null;
  }
}
