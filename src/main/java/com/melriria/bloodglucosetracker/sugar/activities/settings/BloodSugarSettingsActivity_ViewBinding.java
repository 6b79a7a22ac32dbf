/*
 * Connects BloodSugarSettingsActivity's annotated fields to views in the inflated layout. Clicks
 * on the two unit icons and the submit button all go to the one onViewClicked method, which tells
 * them apart by view id. Each clickable view is kept in a field so unbind can remove its listener.
 */
package com.melriria.bloodglucosetracker.sugar.activities.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;

public class BloodSugarSettingsActivity_ViewBinding implements Unbinder {
    /**
     * These three view fields exist only so unbind can detach their click listeners.
     */
    private View sugarUnitButtonView;
    private View submitButtonView;
    private View weightUnitButtonView;

    public BloodSugarSettingsActivity_ViewBinding(final BloodSugarSettingsActivity target, View source) {
        target.spinSugarUnitType = Utils.findRequiredViewAsType(source, R.id.spin_sugar_unit_type, "field \'spinSugarUnitType\'", Spinner.class);
        // findRequiredView fails with the given description when the id is missing from the
        // layout, and castView then checks that the view is an ImageView.
        View sugarUnitButton = Utils.findRequiredView(source, R.id.btn_sugar_unit_type, "field \'btnSugarUnitType\' and method \'onViewClicked\'");
        target.btnSugarUnitType = Utils.castView(sugarUnitButton, R.id.btn_sugar_unit_type, "field \'btnSugarUnitType\'", ImageView.class);
        sugarUnitButtonView = sugarUnitButton;
        // The debouncing listener passes the clicked view itself, so onViewClicked can switch on
        // its id.
        sugarUnitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four range fields take no listener and are only assigned.
        target.edtMgdlMin = Utils.findRequiredViewAsType(source, R.id.edt_mgdl_min, "field \'edtMgdlMin\'", EditText.class);
        target.edtMgdlMax = Utils.findRequiredViewAsType(source, R.id.edt_mgdl_max, "field \'edtMgdlMax\'", EditText.class);
        target.edtMmollMin = Utils.findRequiredViewAsType(source, R.id.edt_mmoll_min, "field \'edtMmollMin\'", EditText.class);
        target.edtMmollMax = Utils.findRequiredViewAsType(source, R.id.edt_mmoll_max, "field \'edtMmollMax\'", EditText.class);
        View submitButton = Utils.findRequiredView(source, R.id.floating_btn_submit, "field \'floatingBtnSubmit\' and method \'onViewClicked\'");
        target.floatingBtnSubmit = Utils.castView(submitButton, R.id.floating_btn_submit, "field \'floatingBtnSubmit\'", FloatingActionButton.class);
        submitButtonView = submitButton;
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.spinWeightUnitType = Utils.findRequiredViewAsType(source, R.id.spin_weight_unit_type, "field \'spinWeightUnitType\'", Spinner.class);
        View weightUnitButton = Utils.findRequiredView(source, R.id.btn_weight_unit_type, "field \'btnWeightUnitType\' and method \'onViewClicked\'");
        target.btnWeightUnitType = Utils.castView(weightUnitButton, R.id.btn_weight_unit_type, "field \'btnWeightUnitType\'", ImageView.class);
        weightUnitButtonView = weightUnitButton;
        weightUnitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Detaches all three listeners so none keeps a reference to the activity, then drops the
        // view references.
        sugarUnitButtonView.setOnClickListener(null);
        sugarUnitButtonView = null;
        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        weightUnitButtonView.setOnClickListener(null);
        weightUnitButtonView = null;
    }
}
