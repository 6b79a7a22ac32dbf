/*
 * Binds AcTestAddEditActivity's views and click handling by id. The constructor looks up the
 * activity's ten view fields in source, and for the five views that take clicks it installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, keeping each of those views in
 * a field. unbind later detaches those five listeners and drops the references, so it depends on
 * the constructor having run first.
 */
package com.melriria.bloodglucosetracker.sugar.activities.adding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;

public class AcTestAddEditActivity_ViewBinding implements Unbinder {
    /**
     * The five clickable views, kept so that unbind can remove their listeners.
     */
    private View measurementTypeView;
    private View dateView;
    private View timeView;
    private View addTagView;
    private View submitView;

    public AcTestAddEditActivity_ViewBinding(final AcTestAddEditActivity target, View source) {
        View view;
        // The quoted text names the field in the exception thrown when the id is missing from
        // source, so a layout lacking one of these ids fails at binding time.
        target.spinMeasurementType = Utils.findRequiredViewAsType(source, R.id.spin_measurement_type, "field 'spinMeasurementType'", Spinner.class);
        // Views that are both a field and a click target are looked up once as a plain View, then
        // cast to the field's type and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_measurement_type, "field 'btnMeasurementType' and method 'onViewClicked'");
        target.btnMeasurementType = Utils.castView(view, R.id.btn_measurement_type, "field 'btnMeasurementType'", ImageView.class);
        measurementTypeView = view;
        // DebouncingOnClickListener drops a click that arrives while another is still being
        // handled, then calls doClick, which passes the view to onViewClicked so that its id
        // selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtAverageSugarConcent = Utils.findRequiredViewAsType(source, R.id.edt_average_sugar_concent, "field 'edtAverageSugarConcent'", EditText.class);
        target.tvMeasurementUnit = Utils.findRequiredViewAsType(source, R.id.tv_measurement_unit, "field 'tvMeasurementUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edt_date, "field 'edtDate' and method 'onViewClicked'");
        target.edtDate = Utils.castView(view, R.id.edt_date, "field 'edtDate'", EditText.class);
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_time, "field 'edtTime' and method 'onViewClicked'");
        target.edtTime = Utils.castView(view, R.id.edt_time, "field 'edtTime'", EditText.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // edtNote and rvTags take no clicks, so each is found and typed in one step.
        target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
        target.rvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rvTags'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.const_add_tag, "field 'constAddTag' and method 'onViewClicked'");
        target.constAddTag = Utils.castView(view, R.id.const_add_tag, "field 'constAddTag'", ConstraintLayout.class);
        addTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.floating_btn_submit, "field 'floatingBtnSubmit' and method 'onViewClicked'");
        target.floatingBtnSubmit = Utils.castView(view, R.id.floating_btn_submit, "field 'floatingBtnSubmit'", FloatingActionButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        measurementTypeView.setOnClickListener(null);
        measurementTypeView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        addTagView.setOnClickListener(null);
        addTagView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
