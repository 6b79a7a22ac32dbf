/*
 * Looks up the weight form's views by id inside a root view, stores them in a
 * WeightAddEditActivity's fields, and sends clicks on five of them to that activity's
 * onViewClicked. The constructor does all lookups at once, and a required lookup throws when a
 * view is absent or has the wrong type. Each clickable view is kept here so that unbind can remove
 * its listener. unbind should run only once, because it calls methods on the fields it then sets
 * to null.
 */
package com.melriria.bloodglucosetracker.sugar.activities.adding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;

/**
 * One reference for each view that got a click listener; the weight, note, spinner and tag list
 * fields are written only into target.
 */
public class WeightAddEditActivity_ViewBinding implements Unbinder {
  private View edtDateView;

  private View edtTimeView;

  private View constAddTagView;

  private View floatingBtnSubmitView;

  private View btnSettingsView;

  public WeightAddEditActivity_ViewBinding(WeightAddEditActivity target, View source) {
    View view;
    // Bound without a listener, so no reference to it is kept here.
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_date, "field 'edtDate' and method 'onViewClicked'");
    target.edtDate = Utils.castView(view, R.id.edt_date, "field 'edtDate'", EditText.class);
    edtDateView = view;
    // Each listener calls onViewClicked, whose switch in the activity has a case for every one of
    // the five ids wired here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_time, "field 'edtTime' and method 'onViewClicked'");
    target.edtTime = Utils.castView(view, R.id.edt_time, "field 'edtTime'", EditText.class);
    edtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.const_add_tag, "field 'constAddTag' and method 'onViewClicked'");
    target.constAddTag = Utils.castView(view, R.id.const_add_tag, "field 'constAddTag'", ConstraintLayout.class);
    constAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_btn_submit, "field 'floatingBtnSubmit' and method 'onViewClicked'");
    target.floatingBtnSubmit = Utils.castView(view, R.id.floating_btn_submit, "field 'floatingBtnSubmit'", FloatingActionButton.class);
    floatingBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The unit spinner gets no listener here; the activity disables it and sets its selection in
    // onResume.
    target.spinWeightUnitType = Utils.findRequiredViewAsType(source, R.id.spin_weight_unit_type, "field 'spinWeightUnitType'", Spinner.class);
    // The settings button is bound after the spinner and opens the blood sugar settings screen
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onViewClicked'");
    target.btnSettings = Utils.castView(view, R.id.btn_settings, "field 'btnSettings'", ImageView.class);
    btnSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the listeners and this object's own references are released; target's fields still
    // point at their views.
    edtDateView.setOnClickListener(null);
    edtDateView = null;
    edtTimeView.setOnClickListener(null);
    edtTimeView = null;
    constAddTagView.setOnClickListener(null);
    constAddTagView = null;
    floatingBtnSubmitView.setOnClickListener(null);
    floatingBtnSubmitView = null;
    btnSettingsView.setOnClickListener(null);
    btnSettingsView = null;
  }
}
