/*
 * Edits the blood sugar unit, the weight unit and the mg/dL and mmol/L ranges stored in the shared
 * preferences. onCreate fills the two spinners and four number fields from the stored values, or
 * from their defaults. The submit button validates the fields, writes all six values back, then
 * leaves the screen. The two icon buttons only open their matching spinner.
 */
package com.melriria.bloodglucosetracker.sugar.activities.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;

public class BloodSugarSettingsActivity extends BaseActivity {
    @BindView(R.id.spin_sugar_unit_type)
    @SuppressLint("NonConstantResourceId")
    Spinner spinSugarUnitType;
    @BindView(R.id.btn_sugar_unit_type)
    @SuppressLint("NonConstantResourceId")
    ImageView btnSugarUnitType;
    @BindView(R.id.edt_mgdl_min)
    @SuppressLint("NonConstantResourceId")
    EditText edtMgdlMin;
    @BindView(R.id.edt_mgdl_max)
    @SuppressLint("NonConstantResourceId")
    EditText edtMgdlMax;
    @BindView(R.id.edt_mmoll_min)
    @SuppressLint("NonConstantResourceId")
    EditText edtMmollMin;
    @BindView(R.id.edt_mmoll_max)
    @SuppressLint("NonConstantResourceId")
    EditText edtMmollMax;
    @BindView(R.id.floating_btn_submit)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnSubmit;
    @BindView(R.id.spin_weight_unit_type)
    @SuppressLint("NonConstantResourceId")
    Spinner spinWeightUnitType;
    @BindView(R.id.btn_weight_unit_type)
    @SuppressLint("NonConstantResourceId")
    ImageView btnWeightUnitType;

    /**
     * Spinner selections are stored as item positions and default to 0, the first item. The range
     * fields fall back to the Constants defaults when nothing has been saved.
     */
    private void loadPreferences() {
        spinSugarUnitType.setSelection(preferences.getInt(Constants.sugarUnitPref, 0));
        spinWeightUnitType.setSelection(preferences.getInt(Constants.weightUnitPref, 0));

        edtMgdlMax.setText(AppUtils.floatToText(preferences.getFloat(Constants.maxMgDlPref, Constants.maxMgDlDefault)));
        edtMgdlMin.setText(AppUtils.floatToText(preferences.getFloat(Constants.minMgDlPref, Constants.minMgDlDefault)));
        edtMmollMax.setText(AppUtils.floatToText(preferences.getFloat(Constants.maxMmolLPref, Constants.maxMmolLDefault)));
        edtMmollMin.setText(AppUtils.floatToText(preferences.getFloat(Constants.minMmolLPref, Constants.minMmolLDefault)));
    }

    /**
     * Checks that each field holds a number, in the order mg/dL min, mg/dL max, mmol/L min, mmol/L
     * max. Only the first field that does not gets the error, and nothing is saved.
     */
    private boolean validateInputs() {
        // Holds the first field that fails to parse, or stays null when all four parse.
        EditText editText = null;

        if (isNotANumber(edtMgdlMin)) {
            editText = edtMgdlMin;
        } else if (isNotANumber(edtMgdlMax)) {
            editText = edtMgdlMax;
        } else if (isNotANumber(edtMmollMin)) {
            editText = edtMmollMin;
        } else if (isNotANumber(edtMmollMax)) {
            editText = edtMmollMax;
        }

        if (editText != null) {
            editText.setError(context.getString(R.string.value_required));
            return false;
        }
        return true;
    }

    /** Empty text, or text such as a lone "." or "-", that savePreferences could not parse. */
    private boolean isNotANumber(EditText field) {
        try {
            // Float.parseFloat trims surrounding spaces and also accepts forms such as "1e2" or
            // "NaN", so those count as numbers here.
            Float.parseFloat(field.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Called only after validateInputs returns true, so each parseFloat below succeeds. Each value
     * is committed on its own, and the screen is then closed through onBackPressed.
     */
    private void savePreferences() {
        // Saves the spinner position, the same index that loadPreferences restores with
        // setSelection.
        preferencesEditor.putInt(Constants.sugarUnitPref, spinSugarUnitType.getSelectedItemPosition()).commit();
        preferencesEditor.putInt(Constants.weightUnitPref, spinWeightUnitType.getSelectedItemPosition()).commit();

        preferencesEditor.putFloat(Constants.maxMgDlPref, Float.parseFloat(edtMgdlMax.getText().toString())).commit();
        preferencesEditor.putFloat(Constants.minMgDlPref, Float.parseFloat(edtMgdlMin.getText().toString())).commit();

        preferencesEditor.putFloat(Constants.minMmolLPref, Float.parseFloat(edtMmollMin.getText().toString())).commit();
        preferencesEditor.putFloat(Constants.maxMmolLPref, Float.parseFloat(edtMmollMax.getText().toString())).commit();
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_settings);
        // Must bind before loadPreferences, which writes into the bound views.
        ButterKnife.bind(this);

        AppUtils.setupToolbar(context, getResources().getString(R.string.blood_sugar_settings), true, false);
        loadPreferences();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_sugar_unit_type, R.id.floating_btn_submit, R.id.btn_weight_unit_type})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Both icon buttons open their spinner's dropdown. Submit saves only when all four fields
        // parse; otherwise the first bad field shows an error and the screen stays open.
        switch (view.getId()) {
            case R.id.btn_sugar_unit_type:
                spinSugarUnitType.performClick();
                break;
            case R.id.btn_weight_unit_type:
                spinWeightUnitType.performClick();
                break;
            case R.id.floating_btn_submit:
                if (validateInputs()) {
                    savePreferences();
                }
                break;
        }
    }
}
