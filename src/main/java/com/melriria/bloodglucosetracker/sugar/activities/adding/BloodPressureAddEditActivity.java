/*
 * Drives a form that creates or edits one blood pressure reading. onCreate binds the views, then
 * setupViews builds date and time pickers from the current moment, sets up the tag list and calls
 * loadFromIntent, which either fills the form from a passed BloodPressure or starts an empty tag
 * load. The calendar field carries the chosen moment from the pickers into validateInput and
 * fillRecordFromInputs. Tags arrive from TagLoadTask and TagListActivity. Submitting validates,
 * copies the inputs into pressureRecord and starts PressureSaveTask, whose outcome arrives in
 * onBloodPressureSaved.
 */
package com.melriria.bloodglucosetracker.sugar.activities.adding;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.TagListActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AdsHelper;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;

import app.adapter.TagDisplayAdapter;
import app.api.bloodpressure.BloodPressureSaveListener;
import app.api.tag.TagListListener;
import app.model.entry.Tag;
import app.model.entry.BloodPressure;
import app.tag.TagLoadTask;
import app.tasks.pressure.PressureSaveTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Add/edit form for one blood pressure reading, stored in a BloodPressure; the joined tag codes go
 * in its tags field.
 */
public class BloodPressureAddEditActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, TagListListener, BloodPressureSaveListener {

    /**
     * Built once in setupViews from calendar's initial moment; in edit mode loadFromIntent moves
     * them to the stored date.
     */
    TimePickerDialog timeDialog;
    DatePickerDialog dateDialog;
    /**
     * Epoch milliseconds of the chosen moment, set whenever calendar is set from a record or a
     * picker; for a new reading it stays null until a picker is used.
     */
    Long selectedMillis;
    /**
     * A blank reading for add mode, replaced in edit mode by the one from the intent;
     * fillRecordFromInputs writes into whichever is held.
     */
    BloodPressure pressureRecord = new BloodPressure();
    /**
     * Initialized to now, so a new reading defaults to the current date and time; onDateSet
     * replaces this instance, while onTimeSet changes it in place.
     */
    Calendar calendar = Calendar.getInstance();
    @BindView(R.id.edt_date)
    @SuppressLint("NonConstantResourceId")
    EditText edtDate;
    @BindView(R.id.edt_time)
    @SuppressLint("NonConstantResourceId")
    EditText edtTime;
    @BindView(R.id.spin_measured_arm)
    @SuppressLint("NonConstantResourceId")
    Spinner spinMeasuredArm;
    @BindView(R.id.edt_systolic_pressure)
    @SuppressLint("NonConstantResourceId")
    EditText edtSystolicPressure;
    @BindView(R.id.edt_diastolic_pressured)
    @SuppressLint("NonConstantResourceId")
    EditText edtDiastolicPressured;
    @BindView(R.id.edt_pulse)
    @SuppressLint("NonConstantResourceId")
    EditText edtPulse;
    @BindView(R.id.edt_note)
    @SuppressLint("NonConstantResourceId")
    EditText edtNote;
    @BindView(R.id.rv_tags)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvTags;
    @BindView(R.id.floating_btn_submit)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnSubmit;
    @BindView(R.id.btn_measured_arm)
    @SuppressLint("NonConstantResourceId")
    ImageView btnMeasuredArm;
    /**
     * selectedTags is the full list exchanged with TagListActivity; tagItems holds what
     * AppUtils.filterSelected returns for it, is shown by tagAdapter and is joined into the saved
     * reading.
     */
    ArrayList<Tag> selectedTags;
    ArrayList<Tag> tagItems;
    TagDisplayAdapter tagAdapter;

    @SuppressLint("SetTextI18n")
    private void setupViews() {

        dateDialog = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The final false makes the time picker use a 12-hour clock with AM/PM.
        timeDialog = new TimePickerDialog(context, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        edtDate.setText(AppUtils.getDateFormat(context).format(calendar.getTime()));
        edtTime.setText(AppUtils.getTimeFormat(context).format(calendar.getTime()));

        selectedTags = new ArrayList<>();
        tagItems = new ArrayList<>();
        tagAdapter = new TagDisplayAdapter(context, tagItems);
        // Tags are shown in two columns that grow vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false);
        rvTags.setLayoutManager(gridLayoutManager);
        rvTags.setItemAnimator(new DefaultItemAnimator());
        rvTags.setAdapter(tagAdapter);

        // Must run last, because it writes into the bound fields, the dialogs and the tag lists
        // created above.
        loadFromIntent();
    }

    private void loadFromIntent() {
        // An existing reading is edited in place, so a later save writes back into the passed
        // BloodPressure.
        if (getIntent().hasExtra(Constants.modelKey)) {
            pressureRecord = (BloodPressure) getIntent().getSerializableExtra(Constants.modelKey);
            // AppUtils.floatToText turns the stored float values back into field text.
            edtSystolicPressure.setText(AppUtils.floatToText(pressureRecord.getSystolic()));
            edtDiastolicPressured.setText(AppUtils.floatToText(pressureRecord.getDiastolic()));
            // A pulse of 0 means none was entered
            if (pressureRecord.getPulse() != 0) {
                edtPulse.setText(AppUtils.floatToText(pressureRecord.getPulse()));
            }
            // The arm is stored as the spinner position, so the spinner's entries must keep their
            // order for stored readings to show the same arm.
            spinMeasuredArm.setSelection(pressureRecord.getMeasuredArm());
            edtDate.setText(AppUtils.getDateFormat(context).format(pressureRecord.getDate()));
            edtTime.setText(AppUtils.getTimeFormat(context).format(pressureRecord.getDate()));
            edtNote.setText(pressureRecord.getNote());
            // Tag codes are stored in tags. A new reading passes an empty string.
            new TagLoadTask(context, pressureRecord.getTags(), this).execute();
            // calendar now holds the stored moment, so validation and saving use it unless a
            // picker changes it.
            calendar.setTime(pressureRecord.getDate());
            // The pickers were built before the stored date was known, so they open at it now.
            dateDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            timeDialog.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            selectedMillis = pressureRecord.getDate().getTime();
        } else {
            new TagLoadTask(context, "", this).execute();
        }
    }

    // Requires both pressures, an empty or numeric pulse and a date that lies in the past.
    private boolean validateInput() {
        // c is the current moment; calendar must be strictly earlier, so a reading at or after now
        // is refused with a toast.
        Calendar c = Calendar.getInstance();
        if (edtSystolicPressure.getText().toString().equals("") || edtSystolicPressure.getText().toString().equals(".")) {
            edtSystolicPressure.setError(context.getString(R.string.systolic_pressure_required));
            return false;
        } else if (edtDiastolicPressured.getText().toString().equals("") || edtDiastolicPressured.getText().toString().equals(".")) {
            edtDiastolicPressured.setError(context.getString(R.string.diastolic_pressure_required));
            return false;
        } else if (edtPulse.getText().toString().equals(".")) {
            edtPulse.setError(context.getString(R.string.pulse_required));
            return false;
        } else if (!calendar.getTime().before(c.getTime())) {
            AppUtils.showToast(this, getResources().getString(R.string.select_date_error));
            return false;
        }
        return true;
    }

    /**
     * Call only after validateInput returned true, since parseFloat throws on empty text. Systolic
     * "120", diastolic "80" and an empty pulse, for example, store 120.0, 80.0 and 0; the arm is
     * stored as the spinner position.
     */
    private void fillRecordFromInputs() {
        pressureRecord.setSystolic(Float.parseFloat(edtSystolicPressure.getText().toString()));
        pressureRecord.setDiastolic(Float.parseFloat(edtDiastolicPressured.getText().toString()));
        pressureRecord.setPulse(edtPulse.getText().toString().equals("") ? 0 : Float.parseFloat(edtPulse.getText().toString()));
        pressureRecord.setMeasuredArm(spinMeasuredArm.getSelectedItemPosition());
        // calendar.getTime returns a new Date, so the reading keeps this moment even if a picker
        // changes calendar later.
        pressureRecord.setDate(calendar.getTime());
        pressureRecord.setNote(edtNote.getText().toString());
        // Only tags in tagItems are stored, joined by AppUtils.joinIds into the string TagLoadTask
        // is given back in edit mode.
        pressureRecord.setTags(AppUtils.joinIds(tagItems));
        pressureRecord.setActive(true);
    }

    @Override
    public void onBloodPressureSaved(String errorMessage, BloodPressure bloodPressure) {
        // An empty errorMessage string means the save succeeded, and the screen then closes.
        if (errorMessage.equals("")) {
            AppUtils.showToast(context, getResources().getString(R.string.blood_pressure) + getResources().getString(R.string.added_successfully));
            onBackPressed();
        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }

    @Override
    public void onTagsLoaded(String errorMessage, List<Tag> tags, boolean empty) {
        if (errorMessage.equals("")) {
            // An empty result adds nothing. A load with tags is appended to both lists.
            if (!empty) {
                // The loaded tags become the selection later sent to TagListActivity, and
                // tagAdapter is notified because tagItems is the list it was given.
                selectedTags.addAll(tags);
                tagItems.addAll(AppUtils.filterSelected(selectedTags));
                tagAdapter.notifyDataSetChanged();
            }
        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }

    /**
     * Handles the return from TagListActivity, started with request code 10002 in onViewClicked;
     * other codes and cancelled results leave the tags as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10002: result of the tag picker
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            ArrayList<Tag> returnedTags = (ArrayList<Tag>) data.getExtras().getSerializable(Constants.tagListKey);

            // Both lists are cleared first, so the picker's returned list replaces the current
            // selection instead of adding to it.
            selectedTags.clear();
            tagItems.clear();

            selectedTags.addAll(returnedTags);
            tagItems.addAll(AppUtils.filterSelected(returnedTags));
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and binding before setupViews, because
     * setupViews reads every bound view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_add_edit);
        ButterKnife.bind(this);
        // The title is the add label followed by the blood_pressure label, in add and edit mode
        // alike.
        AppUtils.setupToolbar(context, getResources().getString(R.string.add) + getResources().getString(R.string.blood_pressure), true, false);
        AdsHelper.loadBannerAd(context, null);
        setupViews();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // A fresh calendar is built at midnight of the picked day, so a time chosen earlier is
        // dropped: setting 14:30 and then picking a day leaves calendar at that day's 00:00. The
        // time must be picked after the date to keep it.
        calendar = new GregorianCalendar(year, month, day);
        selectedMillis = calendar.getTimeInMillis();
        edtDate.setText(AppUtils.getDateFormat(context).format(selectedMillis));
        edtTime.setText(AppUtils.getTimeFormat(context).format(selectedMillis));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow acts like the back button.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // Only hour and minute change on the current calendar, so the picked day is kept; seconds
        // and milliseconds stay as they were.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        selectedMillis = calendar.getTimeInMillis();
        edtTime.setText(AppUtils.getTimeFormat(context).format(selectedMillis));
    }

    @OnClick({R.id.edt_date, R.id.edt_time, R.id.btn_measured_arm, R.id.const_add_tag, R.id.floating_btn_submit})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Each case matches one id listed in the @OnClick annotation above.
        switch (view.getId()) {
            case R.id.edt_date:
                dateDialog.show();
                break;
            case R.id.edt_time:
                timeDialog.show();
                break;
            case R.id.btn_measured_arm:
                // The arrow image opens the arm spinner's dropdown, as if the spinner itself had
                // been tapped.
                spinMeasuredArm.performClick();
                break;
            case R.id.const_add_tag:
                // The full selectedTags list goes to TagListActivity; its answer comes back in
                // onActivityResult under request code 10002.
                Intent intent = new Intent(this, TagListActivity.class);
                intent.putExtra(Constants.tagListKey, selectedTags);
                startActivityForResult(intent, 10002);
                break;
            case R.id.floating_btn_submit:
                AppUtils.joinIds(tagItems);
                // Nothing is filled or saved unless validation passes, which keeps
                // fillRecordFromInputs from parsing empty or "." pressure text.
                if (validateInput()) {
                    fillRecordFromInputs();
                    new PressureSaveTask(context, pressureRecord, this).execute();
                }
                break;
        }
    }
}
