package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodSugarAddEditEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodSugarListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.TagListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.settings.BloodSugarSettingsActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.viewHolder.BloodSugarListViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.adapter.BloodSugarListAdapter;
import app.api.ReadingDao;
import app.model.entry.Activity2;
import app.model.entry.Label;
import app.tasks.sugar.SugarDeleteTask;
import app.tasks.sugar.SugarSaveTask;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarTest {
    private ReadingDao dao;

    @Before
    public void setUp() throws Exception {
        dao = Idle.freshDatabase();
    }

    /** Opens the add screen from the list, fills it in and saves it. */
    private void addReading(BloodSugarListActivity list, String concentration, int measured, String note, int... tagIndexes) throws Exception {
        Idle.click(list.findViewById(R.id.floating_btn_add));
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        BloodSugarAddEditEditActivity add = Robolectric.buildActivity(BloodSugarAddEditEditActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.edt_sugar_concentration)).setText(concentration);
        ((Spinner) add.findViewById(R.id.spin_measured)).setSelection(measured);
        ((EditText) add.findViewById(R.id.edt_note)).setText(note);
        if (tagIndexes.length > 0) {
            Idle.click(add.findViewById(R.id.const_add_tag));
            Intent tagIntent = shadowOf(add).getNextStartedActivity();
            assertEquals(TagListActivity.class.getName(), tagIntent.getComponent().getClassName());
            List<Label> labels = Idle.inBackground(dao::getAllLabels);
            ArrayList<Label> picked = new ArrayList<>(labels);
            for (int index : tagIndexes) {
                picked.get(index).setRequired(true);
            }
            shadowOf(add).receiveResult(tagIntent, Activity.RESULT_OK, new Intent().putExtra(Constants.tagListKey, picked));
        }
        Idle.click(add.findViewById(R.id.floating_btn_submit));
        Idle.until(add::isFinishing);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void readingsAreAddedListedColouredEditedAndDeleted() throws Exception {
        BloodSugarListActivity list = Robolectric.buildActivity(BloodSugarListActivity.class).setup().get();
        addReading(list, "120", 2, "after soup", 0, 1);
        addReading(list, "250", 4, "cake");

        list = Robolectric.buildActivity(BloodSugarListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        Idle.until(() -> rows.getChildCount() == 2);
        // Newest first: the cake reading is out of the default 100-140 mg/dL range.
        View cake = rows.getChildAt(0);
        View soup = rows.getChildAt(1);
        assertEquals("250", text(cake, R.id.tv_sugar_concentration));
        assertEquals(list.getColor(R.color.RedColor), ((TextView) cake.findViewById(R.id.tv_sugar_concentration)).getCurrentTextColor());
        assertEquals(list.getColor(R.color.GreenColor), ((TextView) soup.findViewById(R.id.tv_sugar_concentration)).getCurrentTextColor());
        assertEquals("Before lunch", text(soup, R.id.tv_measured));
        assertEquals("mg/dL", text(soup, R.id.tv_sugar_unit_type));
        String[] tagNames = list.getResources().getStringArray(R.array.default_tag_name);
        assertEquals(tagNames[1], text(soup, R.id.tv_tag_desc));
        assertEquals(View.VISIBLE, soup.findViewById(R.id.tv_etc).getVisibility());
        assertEquals(View.GONE, cake.findViewById(R.id.constraintLayouttag).getVisibility());

        // A tap opens the reading for editing, with its tags ticked.
        Idle.click(soup.findViewById(R.id.constraintLayout));
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        BloodSugarAddEditEditActivity edit = Robolectric.buildActivity(BloodSugarAddEditEditActivity.class, editIntent).setup().get();
        Idle.until(() -> ((RecyclerView) edit.findViewById(R.id.rv_tags)).getAdapter().getItemCount() == 2);
        assertEquals("after soup", ((EditText) edit.findViewById(R.id.edt_note)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_sugar_concentration)).setText("99.5");
        Idle.click(edit.findViewById(R.id.floating_btn_submit));
        Idle.until(edit::isFinishing);

        // The settings screen switches to mmol/L, where 99.5 is out of range.
        BloodSugarSettingsActivity settings = Robolectric.buildActivity(BloodSugarSettingsActivity.class).setup().get();
        ((Spinner) settings.findViewById(R.id.spin_sugar_unit_type)).setSelection(1);
        Idle.click(settings.findViewById(R.id.floating_btn_submit));
        assertTrue(settings.isFinishing());

        BloodSugarListActivity list2 = Robolectric.buildActivity(BloodSugarListActivity.class).setup().get();
        RecyclerView rows2 = list2.findViewById(R.id.rv_list);
        Idle.until(() -> rows2.getChildCount() == 2);
        View edited = rows2.getChildAt(1);
        assertEquals("99.5", text(edited, R.id.tv_sugar_concentration));
        assertEquals("mmol/L", text(edited, R.id.tv_sugar_unit_type));
        assertEquals(list2.getColor(R.color.RedColor), ((TextView) edited.findViewById(R.id.tv_sugar_concentration)).getCurrentTextColor());

        // A left swipe asks, and yes removes the reading.
        list2.onSwiped(rows2.findViewHolderForAdapterPosition(0), 4, 0);
        Idle.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        Idle.until(() -> rows2.getAdapter().getItemCount() == 1);
        assertEquals(1, Idle.inBackground(dao::getAllActivities).size());
    }

    @Test
    public void colourUsesTheChosenUnitsRangeWithInclusiveBounds() {
        Activity list = Robolectric.buildActivity(BloodSugarListActivity.class).setup().get();
        SharedPreferences prefs = AppUtils.getPreferences(list);
        float[][] readingsPerUnit = {{70, 180, 180.5f, 69.9f}, {4, 10, 10.1f, 3.9f}};
        prefs.edit().putFloat(Constants.minMgDlPref, 70).putFloat(Constants.maxMgDlPref, 180)
                .putFloat(Constants.minMmolLPref, 4).putFloat(Constants.maxMmolLPref, 10).apply();
        for (int unit = 0; unit < 2; unit++) {
            prefs.edit().putInt(Constants.sugarUnitPref, unit).apply();
            ArrayList<Activity2> readings = new ArrayList<>();
            for (float amount : readingsPerUnit[unit]) {
                Activity2 reading = new Activity2();
                reading.setAmount(amount);
                reading.setDate(new java.util.Date());
                reading.setAttachments(new ArrayList<>());
                readings.add(reading);
            }
            BloodSugarListAdapter adapter = new BloodSugarListAdapter(list, readings);
            int[] expected = {R.color.GreenColor, R.color.GreenColor, R.color.RedColor, R.color.RedColor};
            for (int i = 0; i < readings.size(); i++) {
                BloodSugarListViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(list), 0);
                adapter.onBindViewHolder(holder, i);
                assertEquals(list.getColor(expected[i]), holder.tvSugarConcentration.getCurrentTextColor());
            }
        }
    }

    @Test
    public void saveInsertsOnceThenUpdatesAndDeleteOnlyHidesTheRow() throws Exception {
        Activity list = Robolectric.buildActivity(BloodSugarListActivity.class).setup().get();
        Activity2 reading = new Activity2();
        reading.setAmount(110);
        reading.setDate(new java.util.Date(1000));
        reading.setDescription("");
        reading.setActive(true);
        String[] result = new String[1];
        new SugarSaveTask(list, reading, (message, saved) -> result[0] = message).execute();
        Idle.until(() -> result[0] != null);
        long id = reading.getTimeMillis();
        assertTrue(id > 0);
        reading.setAmount(115);
        result[0] = null;
        new SugarSaveTask(list, reading, (message, saved) -> result[0] = message).execute();
        Idle.until(() -> result[0] != null);
        List<Activity2> stored = Idle.inBackground(dao::getAllActivities);
        assertEquals(1, stored.size());
        assertEquals(115, stored.get(0).getAmount(), 0);
        assertEquals(id, stored.get(0).getTimeMillis());

        result[0] = null;
        new SugarDeleteTask(list, id, 0, (message, position) -> result[0] = message).execute();
        Idle.until(() -> result[0] != null);
        assertTrue(Idle.inBackground(dao::getAllActivities).isEmpty());
        assertEquals(1, (int) Idle.inBackground(() -> dao.countEntries(new SimpleSQLiteQuery("SELECT count(*) FROM BloodSugarDBModel WHERE Status = 0"))));
    }

    @Test
    public void invalidReadingsAreRefusedAndNotSaved() throws Exception {
        BloodSugarAddEditEditActivity add = Robolectric.buildActivity(BloodSugarAddEditEditActivity.class).setup().get();
        EditText concentration = add.findViewById(R.id.edt_sugar_concentration);
        for (String value : new String[]{"", "."}) {
            concentration.setText(value);
            Idle.click(add.findViewById(R.id.floating_btn_submit));
            assertEquals(add.getString(R.string.sugar_concentration_required), concentration.getError().toString());
        }
        concentration.setText("120");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        add.onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        Idle.click(add.findViewById(R.id.floating_btn_submit));
        assertEquals(add.getString(R.string.select_date_error), ShadowToast.getTextOfLatestToast());
        Idle.until(() -> true);
        assertFalse(add.isFinishing());
        assertTrue(Idle.inBackground(dao::getAllActivities).isEmpty());
    }
}
