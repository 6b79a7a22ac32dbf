/*
 * Runs the blood sugar screens, adapter and save/delete tasks against a fresh database for each
 * test. The main flow adds two readings and checks their list rows and range colours. It edits
 * one, switches the unit in the settings screen, and then swipe-deletes a row. Other tests show
 * that: an interrupted permission request is refused; the colour uses inclusive min and max for
 * the chosen unit; saving the same object twice updates one row; deleting only hides that row; and
 * invalid or future-dated readings are not stored.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodSugarAddEditEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodSugarListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.settings.BloodSugarSettingsActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.viewHolder.BloodSugarListViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BloodSugarListAdapter;
import app.api.HealthDao;
import app.model.entry.BloodSugar;
import app.tasks.sugar.SugarDeleteTask;
import app.tasks.sugar.SugarSaveTask;

@RunWith(RobolectricTestRunner.class)
public class BloodSugarTest {
    private HealthDao dao;

    @Before
    public void setUp() throws Exception {
        dao = Idle.freshDatabase();
    }

    /**
     * Besides filling and submitting the add screen, this checks the title a new reading gets and
     * the toast shown once it is saved.
     */
    private void addReading(String concentration, int measured, String note, int... tags) throws Exception {
        BloodSugarListActivity list = Screens.open(BloodSugarListActivity.class, null);
        BloodSugarAddEditEditActivity add = Screens.openAdd(list, BloodSugarAddEditEditActivity.class);
        assertEquals("Add Blood Sugar", ((Toolbar) add.findViewById(R.id.toolbar)).getTitle().toString());
        Screens.type(add, R.id.edt_sugar_concentration, concentration);
        // Per the row checks below, spinner position 2 is shown as "Before lunch".
        Screens.select(add, R.id.spin_measured, measured);
        Screens.type(add, R.id.edt_note, note);
        Screens.pickTags(add, dao, tags);
        Screens.submit(add);
        assertEquals("Blood Sugar Added successfully", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Reads back the text colour that the list gives the concentration, which is green inside the
     * range and red outside it.
     */
    private int colour(View row) {
        return ((TextView) row.findViewById(R.id.tv_sugar_concentration)).getCurrentTextColor();
    }

    @Test
    public void readingsAreAddedListedColouredEditedAndDeleted() throws Exception {
        // The first reading has two tags, at positions 0 and 1 of the default names; the second
        // has none.
        addReading("120", 2, "after soup", 0, 1);
        addReading("250", 4, "cake");

        BloodSugarListActivity list = Screens.open(BloodSugarListActivity.class, null);
        RecyclerView rows = Screens.rows(list, 2);
        // Newest first: the cake reading is out of the default 100-140 mg/dL range.
        View cake = rows.getChildAt(0);
        View soup = rows.getChildAt(1);
        assertEquals("250", Screens.text(cake, R.id.tv_sugar_concentration));
        assertEquals(list.getColor(R.color.RedColor), colour(cake));
        // 120 lies within the default 100-140 range, so the soup reading is green, while 250 is
        // above it and red.
        assertEquals(list.getColor(R.color.GreenColor), colour(soup));
        assertEquals("Before lunch", Screens.text(soup, R.id.tv_measured));
        assertEquals("mg/dL", Screens.text(soup, R.id.tv_sugar_unit_type));
        // The tag text shows default_tag_name[1]. The tv_etc view is visible on the soup row, the
        // one with two tags, while the cake row, which has no tags, hides its whole tag layout.
        assertEquals(list.getResources().getStringArray(R.array.default_tag_name)[1], Screens.text(soup, R.id.tv_tag_desc));
        assertEquals(View.VISIBLE, soup.findViewById(R.id.tv_etc).getVisibility());
        assertEquals(View.GONE, cake.findViewById(R.id.constraintLayouttag).getVisibility());

        // A tap opens the reading for editing, with its tags ticked.
        BloodSugarAddEditEditActivity edit = Screens.edit(list, soup, BloodSugarAddEditEditActivity.class);
        // The tag list on the edit screen fills in after the screen opens. The test polls until
        // its adapter holds two items, so the checks that follow don't run against an empty list.
        Idle.until(() -> ((RecyclerView) edit.findViewById(R.id.rv_tags)).getAdapter().getItemCount() == 2);
        assertEquals("after soup", ((EditText) edit.findViewById(R.id.edt_note)).getText().toString());
        // A decimal concentration is accepted; the list later shows it as "99.5".
        Screens.type(edit, R.id.edt_sugar_concentration, "99.5");
        Screens.submit(edit);

        // The settings screen switches to mmol/L, where 99.5 is out of range.
        BloodSugarSettingsActivity settings = Screens.open(BloodSugarSettingsActivity.class, null);
        // A lone "." is no number: the field says so, and the screen stays.
        Screens.type(settings, R.id.edt_mgdl_min, ".");
        // A lone "." in the mg/dL minimum fails validation, so the error is set and the screen
        // stays open.
        Screens.tap(settings, R.id.floating_btn_submit);
        assertEquals(settings.getString(R.string.value_required), ((EditText) settings.findViewById(R.id.edt_mgdl_min)).getError().toString());
        assertFalse(settings.isFinishing());
        Screens.type(settings, R.id.edt_mgdl_min, "100");
        // Spinner position 1 is mmol/L, as the unit text on the list row confirms below.
        Screens.select(settings, R.id.spin_sugar_unit_type, 1);
        Screens.tap(settings, R.id.floating_btn_submit);
        // A valid submit finishes the settings screen, which shows that the values were accepted.
        assertTrue(settings.isFinishing());

        list = Screens.open(BloodSugarListActivity.class, null);
        rows = Screens.rows(list, 2);
        // The edited soup reading keeps its place as child 1. It now shows 99.5 with the mmol/L
        // unit and is red.
        View edited = rows.getChildAt(1);
        assertEquals("99.5", Screens.text(edited, R.id.tv_sugar_concentration));
        assertEquals("mmol/L", Screens.text(edited, R.id.tv_sugar_unit_type));
        assertEquals(list.getColor(R.color.RedColor), colour(edited));

        // Row 0 is the cake reading; after the swipe, getAllBloodSugars returns only one row.
        Screens.swipeDelete(list, rows, 0);
        assertEquals(1, Idle.inBackground(dao::getAllBloodSugars).size());
    }

    @Test
    public void anInterruptedPermissionRequestCountsAsRefused() throws Exception {
        // The result is passed straight into onRequestPermissionsResult: with no grant results,
        // the activity shows the permission-denied toast.
        BloodSugarListActivity list = Screens.open(BloodSugarListActivity.class, null);
        // An interrupted request delivers empty arrays.
        list.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertEquals(list.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colourUsesTheChosenUnitsRangeWithInclusiveBounds() {
        // setup() runs the activity through create, start and resume, so it can serve as a context
        // for the adapter.
        Activity list = Robolectric.buildActivity(BloodSugarListActivity.class).setup().get();
        SharedPreferences prefs = AppUtils.getPreferences(list);
        // For each unit the readings are: the minimum, the maximum, just above the maximum, and
        // just below the minimum. For mg/dL, 70 and 180 give green, and 180.5 and 69.9 give red,
        // which shows that both bounds are inclusive.
        float[][] readingsPerUnit = {{70, 180, 180.5f, 69.9f}, {4, 10, 10.1f, 3.9f}};
        // Both ranges are stored up front, so the only thing that changes between the two passes
        // is the unit preference.
        prefs.edit().putFloat(Constants.minMgDlPref, 70).putFloat(Constants.maxMgDlPref, 180)
                .putFloat(Constants.minMmolLPref, 4).putFloat(Constants.maxMmolLPref, 10).apply();
        for (int unit = 0; unit < 2; unit++) {
            // Unit 0 is checked against the mg/dL range and unit 1 against the mmol/L range. A new
            // adapter is built after each change of preference.
            prefs.edit().putInt(Constants.sugarUnitPref, unit).apply();
            ArrayList<BloodSugar> readings = new ArrayList<>();
            for (float amount : readingsPerUnit[unit]) {
                BloodSugar reading = new BloodSugar();
                reading.setConcentration(amount);
                reading.setDate(new java.util.Date());
                // Each reading gets an empty tag list, so binding has a list to read.
                reading.setTagList(new ArrayList<>());
                readings.add(reading);
            }
            BloodSugarListAdapter adapter = new BloodSugarListAdapter(list, readings);
            int[] expected = {R.color.GreenColor, R.color.GreenColor, R.color.RedColor, R.color.RedColor};
            for (int i = 0; i < readings.size(); i++) {
                // Every position gets its own fresh holder, so the colour read back is the one set
                // by binding that position.
                BloodSugarListViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(list), 0);
                adapter.onBindViewHolder(holder, i);
                assertEquals(list.getColor(expected[i]), holder.tvSugarConcentration.getCurrentTextColor());
            }
        }
    }

    @Test
    public void saveInsertsOnceThenUpdatesAndDeleteOnlyHidesTheRow() throws Exception {
        Activity list = Robolectric.buildActivity(BloodSugarListActivity.class).setup().get();
        BloodSugar reading = new BloodSugar();
        reading.setConcentration(110);
        reading.setDate(new java.util.Date(1000));
        reading.setTags("");
        reading.setActive(true);
        // A one-element array lets the callback lambda write the message back. A null value means
        // the callback has not yet run.
        String[] result = new String[1];
        new SugarSaveTask(list, reading, (message, saved) -> result[0] = message).execute();
        Idle.until(() -> result[0] != null);
        // The first save fills in the reading's id, which must be positive. Because of that,
        // saving the same object again updates the row instead of inserting a second one.
        long id = reading.getId();
        assertTrue(id > 0);
        reading.setConcentration(115);
        result[0] = null;
        new SugarSaveTask(list, reading, (message, saved) -> result[0] = message).execute();
        Idle.until(() -> result[0] != null);
        List<BloodSugar> stored = Idle.inBackground(dao::getAllBloodSugars);
        // One stored row with concentration 115 and the same id shows that the second save was an
        // update.
        assertEquals(1, stored.size());
        assertEquals(115, stored.get(0).getConcentration(), 0);
        assertEquals(id, stored.get(0).getId());

        result[0] = null;
        // After the delete, getAllBloodSugars returns nothing, yet one row still has Status 0, so
        // the row is hidden and not removed.
        new SugarDeleteTask(list, id, 0, (message, position) -> result[0] = message).execute();
        Idle.until(() -> result[0] != null);
        assertTrue(Idle.inBackground(dao::getAllBloodSugars).isEmpty());
        assertEquals(1, (int) Idle.inBackground(() -> dao.runRawQuery(new SimpleSQLiteQuery("SELECT count(*) FROM BloodSugarDBModel WHERE Status = 0"))));
    }

    @Test
    public void invalidReadingsAreRefusedAndNotSaved() throws Exception {
        BloodSugarAddEditEditActivity add = Robolectric.buildActivity(BloodSugarAddEditEditActivity.class).setup().get();
        EditText concentration = add.findViewById(R.id.edt_sugar_concentration);
        // An empty text and a lone "." both give the same required-field error.
        for (String value : new String[]{"", "."}) {
            concentration.setText(value);
            Screens.tap(add, R.id.floating_btn_submit);
            assertEquals(add.getString(R.string.sugar_concentration_required), concentration.getError().toString());
        }
        concentration.setText("120");
        // With a valid concentration, only the date after today can stop the save, and nothing is
        // stored.
        Screens.submitWithTomorrowsDate(add);
        assertTrue(Idle.inBackground(dao::getAllBloodSugars).isEmpty());
    }
}
