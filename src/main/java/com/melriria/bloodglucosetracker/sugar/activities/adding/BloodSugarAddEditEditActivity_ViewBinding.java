/*
 * Connects a BloodSugarAddEditEditActivity to its inflated layout. The constructor finds each view
 * by id and assigns it to the matching activity field. Clicks on six of the views go to the
 * activity's onViewClicked, which switches on the view id. unbind reverses this once, nulling
 * every field it set and detaching each listener through references the binder kept for itself.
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

public class BloodSugarAddEditEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeat call.
   */
  private BloodSugarAddEditEditActivity target;

  /**
   * These six fields are the clickable views, kept so unbind can clear their listeners after the
   * activity fields are already null.
   */
  private View edtDateView;

  private View edtTimeView;

  private View constAddTagView;

  private View floatingBtnSubmitView;

  private View btnSettingsView;

  private View btnMeasuredView;

  public BloodSugarAddEditEditActivity_ViewBinding(final BloodSugarAddEditEditActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException here with the quoted field
    // name, so a layout mismatch fails when the screen is bound.
    target.edtSugarConcentration = Utils.findRequiredViewAsType(source, R.id.edt_sugar_concentration, "field 'edtSugarConcentration'", EditText.class);
    target.spinSugarUnitType = Utils.findRequiredViewAsType(source, R.id.spin_sugar_unit_type, "field 'spinSugarUnitType'", Spinner.class);
    target.spinMeasured = Utils.findRequiredViewAsType(source, R.id.spin_measured, "field 'spinMeasured'", Spinner.class);
    View view;
    // Each clickable view is found once with findRequiredView, cast for its field, and given a
    // debouncing listener that drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.edt_date, "field 'edtDate' and method 'onViewClicked'");
    target.edtDate = Utils.castView(view, R.id.edt_date, "field 'edtDate'", EditText.class);
    edtDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_time, "field 'edtTime' and method 'onViewClicked'");
    target.edtTime = Utils.castView(view, R.id.edt_time, "field 'edtTime'", EditText.class);
    edtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
    // const_add_tag is both a field and a click target here, so it gets the same find, cast and
    // listener steps.
    view = Utils.findRequiredView(source, R.id.const_add_tag, "field 'constAddTag' and method 'onViewClicked'");
    target.constAddTag = Utils.castView(view, R.id.const_add_tag, "field 'constAddTag'", ConstraintLayout.class);
    constAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_btn_submit, "field 'floatingBtnSubmit' and method 'onViewClicked'");
    target.floatingBtnSubmit = Utils.castView(view, R.id.floating_btn_submit, "field 'floatingBtnSubmit'", FloatingActionButton.class);
    floatingBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings button and the measured icon are bound like the others; the activity's switch
    // handles both ids.
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'btnSettings' and method 'onViewClicked'");
    target.btnSettings = Utils.castView(view, R.id.btn_settings, "field 'btnSettings'", ImageView.class);
    btnSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_measured, "field 'btnMeasured' and method 'onViewClicked'");
    target.btnMeasured = Utils.castView(view, R.id.btn_measured, "field 'btnMeasured'", ImageView.class);
    btnMeasuredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodSugarAddEditEditActivity target = this.target;
    // A second call throws instead of acting on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields set by the constructor are cleared, so the activity no longer holds its
    // views through them.
    target.edtSugarConcentration = null;
    target.spinSugarUnitType = null;
    target.spinMeasured = null;
    target.edtDate = null;
    target.edtTime = null;
    target.edtNote = null;
    target.rvTags = null;
    target.constAddTag = null;
    target.floatingBtnSubmit = null;
    target.btnSettings = null;
    target.btnMeasured = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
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
    btnMeasuredView.setOnClickListener(null);
    btnMeasuredView = null;
  }
}
