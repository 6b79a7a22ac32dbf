/*
 * Connects AcTestListActivity's three view fields and the add button's click to onViewClicked.
 * Each view is looked up by id in source, and the lookup fails at once if a view is missing or has
 * the wrong type. Clicks go through DebouncingOnClickListener, which ignores repeat taps in quick
 * succession. unbind only detaches that listener and drops the stored view, so the activity's
 * fields keep their references.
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

public class AcTestListActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can remove the click listener it set.
   */
  private View addButtonView;

  public AcTestListActivity_ViewBinding(final AcTestListActivity target, View source) {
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
    target.ivDefListImg = Utils.findRequiredViewAsType(source, R.id.iv_def_list_img, "field 'ivDefListImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
