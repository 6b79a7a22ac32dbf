/*
 * Builds the add or edit form for a medication dose. onCreate binds the views and calls initViews,
 * which prepares the date and time pickers and the tag grid and then calls loadEntry. loadEntry
 * fills the form from an entry passed in the intent and starts a TagLoadTask. Date and time picks
 * write to one shared calendar. On submit, validateInput checks the name, dosage and date,
 * fillEntry copies the form into medicationEntry, and MedicationSaveTask saves it and calls
 * onMedicationSaved. Tags arrive from TagLoadTask and from TagListActivity and are kept in
 * selectedTags and tagItems.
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import app.api.medication.MedicationSaveListener;
import app.model.entry.Medication;
import app.model.entry.Tag;
import app.medication.MedicationSaveTask;
import app.tag.TagLoadTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Screen to add or edit one medication dose, stored as a Medication. If an entry arrives under
 * Constants.modelKey, the screen edits it. This screen is the listener for the tag load and for
 * MedicationSaveTask.
 */
public class MedicationAddEditActivity extends BaseActivity implements
    DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, TagListListener, MedicationSaveListener {
  @BindView(R.id.edt_medication_name)
  @SuppressLint("NonConstantResourceId")
  EditText edtMedicationName;
  @BindView(R.id.edt_dosage)
  @SuppressLint("NonConstantResourceId")
  EditText edtDosage;
  @BindView(R.id.spin_medication_units)
  @SuppressLint("NonConstantResourceId")
  Spinner spinMedicationUnits;
  @BindView(R.id.iv_medication_unit)
  @SuppressLint("NonConstantResourceId")
  ImageView ivMedicationUnit;
  @BindView(R.id.edt_date)
  @SuppressLint("NonConstantResourceId")
  EditText edtDate;
  @BindView(R.id.edt_time)
  @SuppressLint("NonConstantResourceId")
  EditText edtTime;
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
  /**
   * Empty for a new dose; replaced by the entry from the intent when editing, so the save works on
   * that object.
   */
  Medication medicationEntry = new Medication();
  DatePickerDialog datePicker;
  /**
   * The moment the form will save, starting at screen creation; onDateSet replaces it, onTimeSet
   * and loadEntry change it in place, and validateInput and fillEntry read it.
   */
  Calendar calendar = Calendar.getInstance();
  TimePickerDialog timePicker;
  /**
   * Millisecond copy of calendar, used by the shown methods only to format the date and time
   * fields.
   */
  Long selectedTimeMillis;
  /**
   * selectedTags holds every tag passed to and from TagListActivity. tagItems holds only the
   * tags AppUtils.filterSelected keeps; the grid shows these and fillEntry joins them.
   */
  ArrayList<Tag> selectedTags;
  ArrayList<Tag> tagItems;
  TagDisplayAdapter tagAdapter;

  @SuppressLint("SetTextI18n")
  private void initViews() {
    datePicker = new DatePickerDialog(activity, this, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    // false selects a 12-hour picker with an AM/PM choice.
    timePicker = new TimePickerDialog(activity, this, calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE), false);
    edtDate.setText(AppUtils.getDateFormat(activity).format(calendar.getTime()));
    edtTime.setText(AppUtils.getTimeFormat(activity).format(calendar.getTime()));

    selectedTags = new ArrayList<>();
    tagItems = new ArrayList<>();
    tagAdapter = new TagDisplayAdapter(activity, tagItems);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2, LinearLayoutManager.VERTICAL, false);
    rvTags.setLayoutManager(gridLayoutManager);
    rvTags.setItemAnimator(new DefaultItemAnimator());
    rvTags.setAdapter(tagAdapter);

    // Must run after the adapter and both lists exist, because the tag load reports into them
    // through onTagsLoaded.
    loadEntry();
  }

  private void loadEntry() {
    // A new dose keeps the creation time and empty fields, and its tags are loaded from an empty
    // tag string.
    if (getIntent().hasExtra(Constants.modelKey)) {
      medicationEntry = (Medication) getIntent().getSerializableExtra(Constants.modelKey);
      edtMedicationName.setText(medicationEntry.getName());
      edtDosage.setText(AppUtils.floatToText(medicationEntry.getDosage()));
      edtDate.setText(AppUtils.getDateFormat(activity).format(medicationEntry.getDate()));
      edtTime.setText(AppUtils.getTimeFormat(activity).format(medicationEntry.getDate()));
      // The unit spinner position is stored in measurementUnit. Reordering that spinner's items
      // changes the meaning of saved entries.
      spinMedicationUnits.setSelection(medicationEntry.getMeasurementUnit());
      edtNote.setText(medicationEntry.getNote());
      // The tags are filled in later, through onTagsLoaded.
      new TagLoadTask(activity, medicationEntry.getTags(), this).execute();
      calendar.setTime(medicationEntry.getDate());
      // The pickers were built before the stored date was known, so they open at it now.
      datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
      timePicker.updateTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
      selectedTimeMillis = medicationEntry.getDate().getTime();
    } else new TagLoadTask(activity, "", this).execute();
  }

  /**
   * Stops at the first problem: an empty name, then an empty or lone-dot dosage, then a date not
   * strictly before now, so only one error shows per submit. For example, a dose dated today at
   * 08:00 and submitted at 09:00 passes, while 18:00 the same day is rejected with a toast.
   */
  private boolean validateInput() {
    boolean isOkay = true;
    Calendar calNow = Calendar.getInstance();
    if (edtMedicationName.getText().toString().equals("")) {
      edtMedicationName.setError(activity.getString(R.string.medication_name_required));
      isOkay = false;
    } else if (edtDosage.getText().toString().equals("") ||
            edtDosage.getText().toString().equals(".")) {
      edtDosage.setError(activity.getString(R.string.medication_dosage_required));
      isOkay = false;
    } else if (!calendar.getTime().before(calNow.getTime())) {
      isOkay = false;
      AppUtils.showToast(this, getResources().getString(R.string.select_date_error));
    }
    return isOkay;
  }

  private void fillEntry() {
    medicationEntry.setName(edtMedicationName.getText().toString());
    // Runs only after validateInput has rejected an empty dosage and a lone dot.
    medicationEntry.setDosage(Float.parseFloat(edtDosage.getText().toString()));
    medicationEntry.setMeasurementUnit(spinMedicationUnits.getSelectedItemPosition());
    medicationEntry.setDate(calendar.getTime());
    medicationEntry.setNote(edtNote.getText().toString());
    // Only the filtered tagItems are joined, not every tag in selectedTags.
    medicationEntry.setTags(AppUtils.joinIds(tagItems));
    medicationEntry.setActive(true);
  }
  @Override
  public void onTagsLoaded(String errorMessage, List<Tag> tags, boolean empty) {
    // An empty message means success. An empty result adds nothing; a load with tags appends to
    // both lists without clearing them.
    if (errorMessage.equals("")) {
      if (!empty) {
        selectedTags.addAll(tags);
        tagItems.addAll(AppUtils.filterSelected(selectedTags));
        tagAdapter.notifyDataSetChanged();
      }
    } else AppUtils.showToast(activity, errorMessage);
  }

  @Override
  public void onMedicationSaved(String errorMessage, Medication medication) {
    // An empty errorMessage means the save succeeded, and the screen then closes.
    if (errorMessage.equals("")) {
      AppUtils.showToast(activity, getResources().getString(R.string.medication) +
          getResources().getString(R.string.added_successfully));
      onBackPressed();
    } else AppUtils.showToast(activity, errorMessage);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Matches the request code passed to startActivityForResult for TagListActivity; a cancelled
    // or other result keeps the current tags.
    if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
      Bundle bundle = data.getExtras();
      ArrayList<Tag> returnedTags = (ArrayList<Tag>) bundle.getSerializable(Constants.tagListKey);
      // Both lists are cleared before the returned tags go in, so the result replaces the
      // selection rather than adding to it.
      selectedTags.clear();
      tagItems.clear();
      selectedTags.addAll(returnedTags);
      tagItems.addAll(AppUtils.filterSelected(returnedTags));
      tagAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_medication_add_edit);
    // Bind before initViews, which reads the bound views.
    ButterKnife.bind(this);
    AppUtils.setupToolbar(activity, getResources().getString(R.string.add) + getResources().getString(R.string.medication), true, false);
    AdsHelper.loadBannerAd(activity, null);
    initViews();
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // The new calendar starts at midnight of the picked day, so a time chosen earlier is dropped.
    // Picking 5 March after 14:30 leaves 00:00 on 5 March, and the time field is rewritten to show
    // it.
    calendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
    selectedTimeMillis = calendar.getTimeInMillis();
    edtDate.setText(AppUtils.getDateFormat(activity).format(selectedTimeMillis));
    edtTime.setText(AppUtils.getTimeFormat(activity).format(selectedTimeMillis));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar up arrow acts as back.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    // Day and seconds are kept; after onDateSet the seconds are zero, so picking 14:30 gives
    // 14:30:00.
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    selectedTimeMillis = calendar.getTimeInMillis();
    edtTime.setText(AppUtils.getTimeFormat(activity).format(selectedTimeMillis));
  }

  /**
   * Five clickable ids share this handler; iv_medication_unit opens the unit dropdown through
   * performClick.
   */
  @OnClick({R.id.iv_medication_unit, R.id.edt_date, R.id.edt_time, R.id.const_add_tag, R.id.floating_btn_submit})
  @SuppressLint("NonConstantResourceId")
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.edt_date:
        datePicker.show();
        break;
      case R.id.edt_time:
        timePicker.show();
        break;
      case R.id.const_add_tag:
        Intent intent = new Intent(this, TagListActivity.class);
        // Hands over the whole selectedTags list; the edited list comes back in onActivityResult.
        intent.putExtra(Constants.tagListKey, selectedTags);
        startActivityForResult(intent, 10002);
        break;
      case R.id.floating_btn_submit:
        AppUtils.joinIds(tagItems);
        // Nothing is saved unless validation passes; the outcome reaches onMedicationSaved.
        if (validateInput()) {
          fillEntry();
          new MedicationSaveTask(activity, medicationEntry, this).execute();
        }
        break;
      case R.id.iv_medication_unit:
        spinMedicationUnits.performClick();
        break;
    }
  }
}
