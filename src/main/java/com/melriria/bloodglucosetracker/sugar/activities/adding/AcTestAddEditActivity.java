/*
 * Drives a form that creates or edits one AcTest record. onCreate binds the views, then setupViews
 * builds the date and time pickers from the current moment, hands the empty tag lists to the
 * adapter and calls loadFromIntent, which either fills the form from a passed record or starts an
 * empty tag load. The shared calendar field holds the chosen moment: the pickers write into it,
 * validateInput checks it, and fillRecordFromInputs copies it into testRecord. Tags arrive from
 * TagLoadTask in onTagsLoaded and from TagListActivity in onActivityResult. Submitting validates,
 * fills testRecord and starts AcTestSaveTask.
 */
package com.melriria.bloodglucosetracker.sugar.activities.adding;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import app.api.tag.TagListListener;
import app.api.actest.AcTestSaveListener;
import app.model.entry.Tag;
import app.model.entry.AcTest;
import app.tag.TagLoadTask;
import app.tasks.actest.AcTestSaveTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Add/edit form for one AcTest. The intent carrying Constants.modelKey switches it to edit
 * mode. Saving goes through AcTestSaveTask, and its outcome arrives in onAcTestSaved.
 */
public class AcTestAddEditActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        TimePickerDialog.OnTimeSetListener, TagListListener, AcTestSaveListener {

    /**
     * Built once in setupViews from calendar's initial moment; in edit mode loadFromIntent moves
     * them to the stored date before they can be shown.
     */
    TimePickerDialog timeDialog;
    DatePickerDialog dateDialog;
    /**
     * Epoch milliseconds of the chosen moment, set whenever calendar is set from a record or a
     * picker; for a new record it stays null until a picker is used.
     */
    Long selectedMillis;
    /**
     * Starts as a blank record for add mode; loadFromIntent replaces it with the record from the
     * intent in edit mode, and fillRecordFromInputs writes into whichever one is held.
     */
    AcTest testRecord = new AcTest();
    /**
     * Initialized to now, so a new entry defaults to the current date and time; onDateSet replaces
     * this instance, while onTimeSet changes it in place.
     */
    Calendar calendar = Calendar.getInstance();
    @BindView(R.id.edt_date)
    @SuppressLint("NonConstantResourceId")
    EditText edtDate;
    @BindView(R.id.edt_time)
    @SuppressLint("NonConstantResourceId")
    EditText edtTime;
    @BindView(R.id.spin_measurement_type)
    @SuppressLint("NonConstantResourceId")
    Spinner spinMeasurementType;
    @BindView(R.id.tv_measurement_unit)
    @SuppressLint("NonConstantResourceId")
    TextView tvMeasurementUnit;
    @BindView(R.id.edt_average_sugar_concent)
    @SuppressLint("NonConstantResourceId")
    EditText edtAverageSugarConcent;
    @BindView(R.id.edt_note)
    @SuppressLint("NonConstantResourceId")
    EditText edtNote;
    @BindView(R.id.rv_tags)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvTags;
    @BindView(R.id.const_add_tag)
    @SuppressLint("NonConstantResourceId")
    ConstraintLayout constAddTag;
    @BindView(R.id.floating_btn_submit)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnSubmit;
    @BindView(R.id.btn_measurement_type)
    @SuppressLint("NonConstantResourceId")
    ImageView btnMeasurementType;
    /**
     * selectedTags is the full list exchanged with TagListActivity; tagItems holds what
     * AppUtils.filterSelected returns for it, is the list given to tagAdapter and is the one
     * joined into the saved record.
     */
    ArrayList<Tag> selectedTags;
    ArrayList<Tag> tagItems;
    TagDisplayAdapter tagAdapter;

    @SuppressLint("SetTextI18n")
    private void setupViews() {

        dateDialog = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The final false makes the time picker use a 12-hour clock with AM/PM.
        timeDialog = new TimePickerDialog(context, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        // Both fields show the current moment until a stored record or a picker replaces it.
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

        spinMeasurementType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The unit label is the entry of R.array.test_measurement_unit at the spinner's
                // position, so that array needs at least as many entries as the spinner has items;
                // selecting position 1, for example, shows the array's second string.
                tvMeasurementUnit.setText(context.getResources().getStringArray(R.array.test_measurement_unit)[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Must run last, because it writes into the bound fields, the dialogs and the tag lists
        // created above.
        loadFromIntent();
    }

    private void loadFromIntent() {
        if (getIntent().hasExtra(Constants.modelKey)) {
            testRecord = (AcTest) getIntent().getSerializableExtra(Constants.modelKey);
            edtAverageSugarConcent.setText(AppUtils.floatToText(testRecord.getAverageConcentration()));
            spinMeasurementType.setSelection(testRecord.getMeasurementTypePos());
            // The unit label is set here directly from the array at the selected position,
            // matching what the spinner listener would show.
            tvMeasurementUnit.setText(context.getResources().getStringArray(R.array.test_measurement_unit)[spinMeasurementType.getSelectedItemPosition()]);
            edtDate.setText(AppUtils.getDateFormat(context).format(testRecord.getDate()));
            edtTime.setText(AppUtils.getTimeFormat(context).format(testRecord.getDate()));
            edtNote.setText(testRecord.getNote());
            // The record's stored tag ids are handed to the loader. A new record passes an empty
            // string instead.
            new TagLoadTask(context, testRecord.getTags(), this).execute();
            // calendar now holds the stored moment, so validation and saving use it unless a
            // picker changes it.
            calendar.setTime(testRecord.getDate());
            // The pickers were built before the stored date was known, so they open at it now.
            dateDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            timeDialog.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            selectedMillis = testRecord.getDate().getTime();
        } else {
            new TagLoadTask(context, "", this).execute();
        }
    }

    // Requires a value and a date that lies in the past.
    private boolean validateInput() {
        // c is the current moment; calendar must be strictly earlier, so a reading at or after now
        // is refused with a toast.
        Calendar c = Calendar.getInstance();
        // A lone "." is refused along with empty text, since neither parses as a float; the error
        // appears on the field itself and the date is then not checked.
        if (edtAverageSugarConcent.getText().toString().equals("") || edtAverageSugarConcent.getText().toString().equals(".")) {
            edtAverageSugarConcent.setError(context.getString(R.string.average_sugar_concet_required));
            return false;
        } else if (!calendar.getTime().before(c.getTime())) {
            AppUtils.showToast(this, getResources().getString(R.string.select_date_error));
            return false;
        }
        return true;
    }


    /**
     * Call only after validateInput returned true, because parseFloat throws on empty text.
     * measurementTypePos and measurementUnitPos both take the type spinner's position.
     */
    private void fillRecordFromInputs() {
        testRecord.setAverageConcentration(Float.parseFloat(edtAverageSugarConcent.getText().toString()));
        testRecord.setMeasurementTypePos(spinMeasurementType.getSelectedItemPosition());
        testRecord.setMeasurementUnitPos(spinMeasurementType.getSelectedItemPosition());
        // calendar.getTime returns a new Date, so the record keeps this moment even if a picker
        // changes calendar later.
        testRecord.setDate(calendar.getTime());
        testRecord.setNote(edtNote.getText().toString());
        // Only tags in tagItems are stored, joined by AppUtils.joinIds into the single string that
        // TagLoadTask is given back in edit mode.
        testRecord.setTags(AppUtils.joinIds(tagItems));
        testRecord.setActive(true);
    }

    /**
     * Called by AcTestSaveTask with its outcome; the success toast is the a1c label followed by
     * the added_successfully text.
     */
    @Override
    public void onAcTestSaved(String errorMessage, AcTest acTest) {
        // An empty errorMessage string means the save succeeded, and the screen then closes.
        if (errorMessage.equals("")) {
            AppUtils.showToast(context, getResources().getString(R.string.a1c) + getResources().getString(R.string.added_successfully));
            onBackPressed();
        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }

    /**
     * Callback from the TagLoadTask started in loadFromIntent; an error message is shown as a
     * toast and leaves both lists untouched.
     */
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
        setContentView(R.layout.activity_ac_test_add_edit);
        ButterKnife.bind(this);
        // The title is the add label followed by the a1c label, in add and edit mode alike.
        AppUtils.setupToolbar(context, getResources().getString(R.string.add) + getResources().getString(R.string.a1c), true, false);
        AdsHelper.loadBannerAd(context, null);
        setupViews();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // A fresh calendar is built at midnight of the picked day, so a time chosen earlier is
        // dropped: setting 14:30 and then picking a day leaves calendar at that day's 00:00, which
        // the time field then shows. The time must be picked after the date to keep it.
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

    @OnClick({R.id.edt_date, R.id.edt_time, R.id.const_add_tag, R.id.floating_btn_submit, R.id.btn_measurement_type})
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
            // The full selectedTags list goes to TagListActivity; its answer comes back in
            // onActivityResult under request code 10002.
            case R.id.const_add_tag:
                Intent intent = new Intent(this, TagListActivity.class);
                intent.putExtra(Constants.tagListKey, selectedTags);
                startActivityForResult(intent, 10002);
                break;
            case R.id.floating_btn_submit:
                AppUtils.joinIds(tagItems);
                // Nothing is filled or saved unless validation passes, which keeps
                // fillRecordFromInputs from parsing empty or "." text.
                if (validateInput()) {
                    fillRecordFromInputs();
                    new AcTestSaveTask(context, testRecord, this).execute();
                }
                break;
            case R.id.btn_measurement_type:
                // The arrow image opens the spinner's dropdown, as if the spinner itself had been
                // tapped.
                spinMeasurementType.performClick();
                break;
        }
    }
}
