/*
 * Provides a form screen that creates a weight entry or edits one passed in through the intent.
 * onCreate binds the views. setupViews then builds the date and time pickers at the current time,
 * creates the tag lists and their adapter, and calls populateFromIntent, which fills the form from
 * a stored Weight or starts an empty tag load. The picker callbacks write into the shared
 * calendar, which holds the date that gets saved, and the tag picker screen returns a new
 * selection through onActivityResult. On submit, validateInput checks the form, fillWeightFromForm
 * copies it into weight, and WeightSaveTask reports back through onWeightSaved, which leaves the
 * screen on success.
 */
package com.melriria.bloodglucosetracker.sugar.activities.adding;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.melriria.bloodglucosetracker.sugar.activities.settings.BloodSugarSettingsActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AdsHelper;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;

import app.adapter.TagDisplayAdapter;
import app.api.tag.TagListListener;
import app.api.weight.WeightSaveListener;
import app.model.entry.Tag;
import app.model.entry.Weight;
import app.tag.TagLoadTask;
import app.weight.task.WeightSaveTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class WeightAddEditActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, TagListListener, WeightSaveListener {

    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;

    /**
     * Starts as a new entry; populateFromIntent replaces it with the passed-in object, so
     * fillWeightFromForm then writes into that object instead.
     */
    Weight weight = new Weight();
    /**
     * selectedTags holds the list as loaded or as returned by TagListActivity; displayTags holds
     * what AppUtils.filterSelected returns for it, and the adapter shows displayTags.
     */
    ArrayList<Tag> selectedTags;
    ArrayList<Tag> displayTags;
    /**
     * Stays null until populateFromIntent, onDateSet or onTimeSet sets it; in this class it is
     * only read for formatting, while the saved date comes from calendar.
     */
    Long selectedMillis;

    /**
     * The chosen date and time: onDateSet replaces it, onTimeSet edits it, and validateInput and
     * fillWeightFromForm read it.
     */
    Calendar calendar = Calendar.getInstance();

    @BindView(R.id.edt_weight)
    @SuppressLint("NonConstantResourceId")
    EditText edtWeight;
    @BindView(R.id.edt_date)
    @SuppressLint("NonConstantResourceId")
    EditText edtDate;
    @BindView(R.id.edt_time)
    @SuppressLint("NonConstantResourceId")
    EditText edtTime;
    @BindView(R.id.edt_note)
    @SuppressLint("NonConstantResourceId")
    EditText edtNote;
    @BindView(R.id.const_add_tag)
    @SuppressLint("NonConstantResourceId")
    ConstraintLayout constAddTag;
    @BindView(R.id.floating_btn_submit)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnSubmit;
    @BindView(R.id.spin_weight_unit_type)
    @SuppressLint("NonConstantResourceId")
    Spinner spinWeightUnitType;
    @BindView(R.id.rv_tags)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvTags;
    TagDisplayAdapter tagAdapter;
    @BindView(R.id.btn_settings)
    @SuppressLint("NonConstantResourceId")
    ImageView btnSettings;

    @SuppressLint("SetTextI18n")
    private void setupViews() {
        // Both pickers start at calendar's value, which is the time the activity was created;
        // passing false makes the time picker use a 12-hour clock.
        datePickerDialog = new DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePickerDialog = new TimePickerDialog(context, this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        edtDate.setText(AppUtils.getDateFormat(context).format(calendar.getTime()));
        edtTime.setText(AppUtils.getTimeFormat(context).format(calendar.getTime()));

        // The lists and adapter are built before populateFromIntent because the tag load it starts
        // reports back into them through onTagsLoaded.
        selectedTags = new ArrayList<>();
        displayTags = new ArrayList<>();

        tagAdapter = new TagDisplayAdapter(context, displayTags);
        // Shows the tags in two columns that scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.VERTICAL, false);
        rvTags.setLayoutManager(gridLayoutManager);
        rvTags.setItemAnimator(new DefaultItemAnimator());
        rvTags.setAdapter(tagAdapter);

        populateFromIntent();
    }

    private void populateFromIntent() {
        // The edit path runs only when a Weight was passed under modelKey; otherwise tags load
        // with an empty string and the form keeps the current time.
        if (getIntent().hasExtra(Constants.modelKey)) {
            weight = (Weight) getIntent().getSerializableExtra(Constants.modelKey);

            edtWeight.setText(AppUtils.floatToText(weight.getWeight()));
            edtDate.setText(AppUtils.getDateFormat(context).format(weight.getDate()));
            edtTime.setText(AppUtils.getTimeFormat(context).format(weight.getDate()));
            edtNote.setText(weight.getNote());
            // Loads the tags named by the stored tag string; the result arrives later in
            // onTagsLoaded.
            new TagLoadTask(context, weight.getTags(), this).execute();
            // Setting calendar to the stored date means that saving without opening a picker keeps
            // the original timestamp.
            calendar.setTime(weight.getDate());
            // The pickers were built before the stored date was known, so they open at it now.
            datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            timePickerDialog.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            selectedMillis = weight.getDate().getTime();
        } else new TagLoadTask(context, "", this).execute();
    }

    private boolean validateInput() {
        // The current moment, read at submit time and compared with calendar.
        Calendar newCalendar = Calendar.getInstance();

        // An empty field or a lone "." is rejected here because Float.parseFloat in
        // fillWeightFromForm would throw on either.
        if (edtWeight.getText().toString().equals("") || edtWeight.getText().toString().equals(".")) {
            edtWeight.setError(context.getString(R.string.weight_required));
            return false;
        } else if (!calendar.getTime().before(newCalendar.getTime())) {
            // The chosen date and time must lie in the past
            AppUtils.showToast(this, getResources().getString(R.string.select_date_error));
            // An equal time also fails because the test is !before. An untouched new form passes
            // because calendar was read at creation, earlier than newCalendar.
            return false;
        }
        return true;
    }

    private void fillWeightFromForm() {
        // Safe to parse only after validateInput has rejected the empty and "." cases.
        weight.setWeight(Float.parseFloat(edtWeight.getText().toString()));
        weight.setDate(calendar.getTime());
        weight.setNote(edtNote.getText().toString());
        // Tags are stored as the joined codes of displayTags, not of selectedTags.
        weight.setTags(AppUtils.joinIds(displayTags));
        // Marks the entry active whether it is new or being edited.
        weight.setActive(true);
    }

    @Override
    public void onTagsLoaded(String errorMessage, List<Tag> tags, boolean empty) {
        // An empty errorMessage string means success; any other value is shown as a toast.
        if (errorMessage.equals("")) {
            // An empty result adds to neither list.
            if (!empty) {
                // The loaded tags are appended to whatever the lists already hold, and displayTags
                // is rebuilt from the whole of selectedTags.
                selectedTags.addAll(tags);
                displayTags.addAll(AppUtils.filterSelected(selectedTags));
                tagAdapter.notifyDataSetChanged();
            }
        } else AppUtils.showToast(context, errorMessage);
    }

    @Override
    public void onWeightSaved(String errorMessage, Weight weight) {
        // On success the toast joins two strings and is shown for both new and edited entries;
        // onBackPressed then closes the form.
        if (errorMessage.equals("")) {
            AppUtils.showToast(context, getResources().getString(R.string.weight) + getResources().getString(R.string.added_successfully));
            onBackPressed();
        } else AppUtils.showToast(context, errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10002 is the request code onViewClicked uses to open the tag picker; a cancelled or
        // non-OK result leaves both lists unchanged.
        if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            // The returned list replaces both lists instead of adding to them.
            ArrayList<Tag> list = (ArrayList<Tag>) data.getExtras().getSerializable(Constants.tagListKey);
            selectedTags.clear();
            displayTags.clear();
            selectedTags.addAll(list);
            displayTags.addAll(AppUtils.filterSelected(list));
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_add_edit);
        // Binding must happen before setupViews, which uses the bound fields.
        ButterKnife.bind(this);
        // The title joins the add and weight strings, even when an existing entry is being edited.
        AppUtils.setupToolbar(context, getResources().getString(R.string.add) + getResources().getString(R.string.weight), true, false);
        AdsHelper.loadBannerAd(context, null);
        setupViews();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A new GregorianCalendar sets the time to midnight, so a previously chosen time is
        // dropped; for example, picking 14:30 and then a date gives 00:00 on that date, and
        // edtTime is refreshed to show it.
        calendar = new GregorianCalendar(year, month, dayOfMonth);
        selectedMillis = calendar.getTimeInMillis();

        edtDate.setText(AppUtils.getDateFormat(context).format(selectedMillis));
        edtTime.setText(AppUtils.getTimeFormat(context).format(selectedMillis));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unit spinner is display-only; it is re-read from prefs on every resume, with index 0
        // as the default, so a unit changed in the settings screen shows on return.
        spinWeightUnitType.setEnabled(false);
        spinWeightUnitType.setSelection(prefs.getInt(Constants.weightUnitPref, 0));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only the hour and minute change, so the chosen date and the seconds already in calendar
        // are kept.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        selectedMillis = calendar.getTimeInMillis();

        edtTime.setText(AppUtils.getTimeFormat(context).format(selectedMillis));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.edt_date, R.id.edt_time, R.id.const_add_tag, R.id.floating_btn_submit, R.id.btn_settings})
    public void onViewClicked(View view) {
        // One handler serves every id in the @OnClick list, and the view's id picks the action.
        switch (view.getId()) {
            case R.id.edt_date:
                datePickerDialog.show();
                break;
            case R.id.edt_time:
                timePickerDialog.show();
                break;
            case R.id.btn_settings:
                startActivity(new Intent(context, BloodSugarSettingsActivity.class));
                break;
            case R.id.floating_btn_submit:
                AppUtils.joinIds(displayTags);
                // Nothing is saved when validation fails; the error has already been shown on the
                // field or as a toast.
                if (validateInput()) {
                    fillWeightFromForm();
                    // The save runs as a task and reports to onWeightSaved.
                    new WeightSaveTask(context, weight, this).execute();
                }
                break;
            case R.id.const_add_tag:
                Intent intent = new Intent(WeightAddEditActivity.this, TagListActivity.class);
                // The current selection is sent so the picker can start from it; it returns
                // through onActivityResult with request code 10002.
                intent.putExtra(Constants.tagListKey, selectedTags);
                startActivityForResult(intent, 10002);
                break;
        }
    }
}
