/*
 * Connects a BloodPressureAddEditActivity to its inflated layout. The constructor looks up each
 * view by id and stores it in the matching activity field. It routes the clickable views to the
 * activity's single onViewClicked method, which must tell them apart by view id. unbind undoes
 * this exactly once: it nulls the activity's fields and detaches every listener. The binder keeps
 * its own references to the clickable views because the activity fields are cleared first, and
 * const_add_tag has no activity field at all.
 */
package com.melriria.bloodglucosetracker.sugar.activities.adding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;

public class BloodPressureAddEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as released,
   * which is what makes a second unbind fail.
   */
  private BloodPressureAddEditActivity target;

  /**
   * Each of these five holds a view that got a click listener, so unbind can detach it without
   * going through the activity.
   */
  private View btnMeasuredArmView;

  private View edtDateView;

  private View edtTimeView;

  private View floatingBtnSubmitView;

  private View constAddTagView;

  public BloodPressureAddEditActivity_ViewBinding(final BloodPressureAddEditActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view is not of the given class, so a layout change fails here at
    // bind time rather than as a later null.
    target.edtSystolicPressure = Utils.findRequiredViewAsType(source, R.id.edt_systolic_pressure, "field 'edtSystolicPressure'", EditText.class);
    target.edtDiastolicPressured = Utils.findRequiredViewAsType(source, R.id.edt_diastolic_pressured, "field 'edtDiastolicPressured'", EditText.class);
    target.spinMeasuredArm = Utils.findRequiredViewAsType(source, R.id.spin_measured_arm, "field 'spinMeasuredArm'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_measured_arm, "field 'btnMeasuredArm' and method 'onViewClicked'");
    target.btnMeasuredArm = Utils.castView(view, R.id.btn_measured_arm, "field 'btnMeasuredArm'", ImageView.class);
    btnMeasuredArmView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled;
    // all five clickable views feed the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPulse = Utils.findRequiredViewAsType(source, R.id.edt_pulse, "field 'edtPulse'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.floating_btn_submit, "field 'floatingBtnSubmit' and method 'onViewClicked'");
    target.floatingBtnSubmit = Utils.castView(view, R.id.floating_btn_submit, "field 'floatingBtnSubmit'", FloatingActionButton.class);
    floatingBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is wired here; the activity gets no field for const_add_tag, so constAddTagView
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.const_add_tag, "method 'onViewClicked'");
    constAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodPressureAddEditActivity target = this.target;
    // A second call finds target null and throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSystolicPressure = null;
    target.edtDiastolicPressured = null;
    target.spinMeasuredArm = null;
    target.btnMeasuredArm = null;
    target.edtPulse = null;
    target.edtDate = null;
    target.edtTime = null;
    target.edtNote = null;
    target.rvTags = null;
    target.floatingBtnSubmit = null;

    // Listeners are detached through the binder's own references because the activity fields were
    // just nulled.
    btnMeasuredArmView.setOnClickListener(null);
    btnMeasuredArmView = null;
    edtDateView.setOnClickListener(null);
    edtDateView = null;
    edtTimeView.setOnClickListener(null);
    edtTimeView = null;
    floatingBtnSubmitView.setOnClickListener(null);
    floatingBtnSubmitView = null;
    constAddTagView.setOnClickListener(null);
    constAddTagView = null;
  }
}
