/*
 * Looks up the medication form's views by id inside a root view, stores them in a
 * MedicationAddEditActivity's fields, and sends clicks on five of them to that activity's single
 * onViewClicked method. The constructor does all lookups at once, and a required lookup throws
 * when a view with that id is absent or has the wrong type. The clickable views are also kept in
 * this object so that unbind can later detach their listeners. unbind should run only once after
 * construction, because it calls methods on the fields it then sets to null.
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
 * Holds one reference for each view that got a click listener, so unbind can clear exactly those;
 * views bound without a listener are written only into target.
 */
public class MedicationAddEditActivity_ViewBinding implements Unbinder {
  private View ivMedicationUnitView;

  private View edtDateView;

  private View edtTimeView;

  private View constAddTagView;

  private View floatingBtnSubmitView;

  public MedicationAddEditActivity_ViewBinding(MedicationAddEditActivity target, View source) {
    View view;
    target.edtMedicationName = Utils.findRequiredViewAsType(source, R.id.edt_medication_name, "field 'edtMedicationName'", EditText.class);
    target.edtDosage = Utils.findRequiredViewAsType(source, R.id.edt_dosage, "field 'edtDosage'", EditText.class);
    target.spinMedicationUnits = Utils.findRequiredViewAsType(source, R.id.spin_medication_units, "field 'spinMedicationUnits'", Spinner.class);
    // Clickable views use findRequiredView and then castView, not findRequiredViewAsType, so the
    // untyped View can be kept here for unbind while the typed one goes to target.
    view = Utils.findRequiredView(source, R.id.iv_medication_unit, "field 'ivMedicationUnit' and method 'onViewClicked'");
    target.ivMedicationUnit = Utils.castView(view, R.id.iv_medication_unit, "field 'ivMedicationUnit'", ImageView.class);
    ivMedicationUnitView = view;
    // The debouncing listener passes a click on to doClick and suppresses rapid repeats; all five
    // listeners call the same target.onViewClicked, which must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_date, "field 'edtDate' and method 'onViewClicked'");
    target.edtDate = Utils.castView(view, R.id.edt_date, "field 'edtDate'", EditText.class);
    edtDateView = view;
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
    // The note field and tag list get no listener, so this object keeps no reference to them and
    // unbind leaves them alone.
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
  }

  @Override
  public void unbind() {
    // Only the listeners and this object's own references are released; the fields set on target
    // still point at the views.
    ivMedicationUnitView.setOnClickListener(null);
    ivMedicationUnitView = null;
    edtDateView.setOnClickListener(null);
    edtDateView = null;
    edtTimeView.setOnClickListener(null);
    edtTimeView = null;
    constAddTagView.setOnClickListener(null);
    constAddTagView = null;
    floatingBtnSubmitView.setOnClickListener(null);
    floatingBtnSubmitView = null;
  }
}
