/*
 * Drives the blood pressure list and add/edit screens through the Screens helpers, each test on
 * its own freshly opened database. One test adds three readings, checks how the list shows them,
 * edits one, and swipe-deletes another. The deleted row stays in the table with Status 0. Another
 * test stores a reading directly through the DAO and checks that the edit screen's date picker
 * opens at that reading's date. The last test shows each required field being refused, and a date
 * in the future leaving nothing stored.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodPressureAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodPressureListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.GregorianCalendar;
import java.util.List;

import app.api.HealthDao;
import app.model.entry.BloodPressure;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureTest {
    /**
     * DAO of the database that setUp opens; it is replaced before every test.
     */
    private HealthDao dao;

    @Before
    public void setUp() throws Exception {
        // freshDatabase closes the process-wide database and opens a new one. It waits for the
        // default tags, the sync preference and the purchase-state query, so no test sees rows
        // left by an earlier one.
        dao = Idle.freshDatabase();
    }

    /**
     * Goes through the screens the way a user would: it opens the list, opens the add screen from
     * it, types the values, chooses the arm by spinner position, ticks the tags by index and
     * submits. Later checks compare a row's tag text with default_tag_name at the same index.
     */
    private void addReading(String systolic, String diastolic, String pulse, int arm, int... tags) throws Exception {
        BloodPressureListActivity list = Screens.open(BloodPressureListActivity.class, null);
        BloodPressureAddEditActivity add = Screens.openAdd(list, BloodPressureAddEditActivity.class);
        Screens.type(add, R.id.edt_systolic_pressure, systolic);
        Screens.type(add, R.id.edt_diastolic_pressured, diastolic);
        Screens.type(add, R.id.edt_pulse, pulse);
        // Per the row checks below, spinner position 0 is shown as "Left arm" and position 1 as
        // "Right arm".
        Screens.select(add, R.id.spin_measured_arm, arm);
        Screens.pickTags(add, dao, tags);
        Screens.submit(add);
    }

    @Test
    public void readingsAreAddedListedEditedAndDeleted() throws Exception {
        addReading("120", "80", "70", 0, 2);
        // An empty pulse is accepted; the middle row later shows an empty pulse text.
        addReading("135", "88", "", 1);
        addReading("118", "76", "64", 1, 0, 3);

        BloodPressureListActivity list = Screens.open(BloodPressureListActivity.class, null);
        RecyclerView rows = Screens.rows(list, 3);
        // The list puts the newest reading first, so with three readings the first one added
        // (120/80/70 on the left arm) is child 2.
        View first = rows.getChildAt(2);
        assertEquals("120", Screens.text(first, R.id.tv_systolic_pressure));
        assertEquals("80", Screens.text(first, R.id.tv_diastolic_pressure));
        assertEquals("70", Screens.text(first, R.id.tv_pulse));
        assertEquals("Left arm", Screens.text(first, R.id.tv_measured_arm));
        assertEquals(list.getResources().getStringArray(R.array.default_tag_name)[2], Screens.text(first, R.id.tv_tag_desc));
        // Child 1 is the second reading added: it was saved with no pulse and the right arm.
        assertEquals("", Screens.text(rows.getChildAt(1), R.id.tv_pulse));
        assertEquals("Right arm", Screens.text(rows.getChildAt(1), R.id.tv_measured_arm));

        // The edit screen is filled from the stored reading, which is why the pulse field already
        // holds 70.
        BloodPressureAddEditActivity edit = Screens.edit(list, first, BloodPressureAddEditActivity.class);
        assertEquals("70", ((EditText) edit.findViewById(R.id.edt_pulse)).getText().toString());
        Screens.type(edit, R.id.edt_systolic_pressure, "125");
        Screens.submit(edit);

        // The list is opened again so that it reloads from the database. The edited reading keeps
        // its place at child 2, with systolic now 125.
        list = Screens.open(BloodPressureListActivity.class, null);
        rows = Screens.rows(list, 3);
        assertEquals("125", Screens.text(rows.getChildAt(2), R.id.tv_systolic_pressure));
        // Row 0 is the newest reading (118/76). After the swipe, getAllBloodPressures returns 2
        // rows, yet the raw count finds 1 row with Status 0. So a delete only marks the row and
        // does not remove it.
        Screens.swipeDelete(list, rows, 0);
        List<BloodPressure> left = Idle.inBackground(dao::getAllBloodPressures);
        assertEquals(2, left.size());
        assertEquals(1, (int) Idle.inBackground(() -> dao.runRawQuery(new SimpleSQLiteQuery("SELECT count(*) FROM BloodPressureDBModel WHERE Status = 0"))));
    }

    @Test
    public void editingOpensTheDatePickerAtTheReadingsDate() throws Exception {
        BloodPressure reading = new BloodPressure();
        reading.setSystolic(120);
        reading.setDiastolic(80);
        // GregorianCalendar months start at zero, so 2 is March. DatePicker also reports
        // zero-based months, which is why the expected list uses 2 as well.
        reading.setDate(new GregorianCalendar(2026, 2, 5, 9, 30).getTime());
        reading.setNote("");
        reading.setTags("");
        reading.setActive(true);
        Idle.inBackground(() -> dao.insertBloodPressure(reading));
        BloodPressureListActivity list = Screens.open(BloodPressureListActivity.class, null);
        BloodPressureAddEditActivity edit = Screens.edit(list, Screens.rows(list, 1).getChildAt(0), BloodPressureAddEditActivity.class);
        Screens.tap(edit, R.id.edt_date);
        // Tapping the date field shows a DatePickerDialog; ShadowDialog hands back the last dialog
        // shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of(2026, 2, 5), List.of(picker.getDatePicker().getYear(), picker.getDatePicker().getMonth(), picker.getDatePicker().getDayOfMonth()));
        // Lets the next test's taps through.
        Idle.until(() -> true);
    }

    @Test
    public void eachRequiredFieldAndAPastDateAreChecked() throws Exception {
        BloodPressureAddEditActivity add = Screens.open(BloodPressureAddEditActivity.class, null);
        // Case i leaves field i invalid, either empty or a lone "." that is no number, and fills
        // the other two fields. Case i therefore expects error i on field i.
        String[][] cases = {{"", "80", "70"}, {"120", ".", "70"}, {"120", "80", "."}};
        int[] fields = {R.id.edt_systolic_pressure, R.id.edt_diastolic_pressured, R.id.edt_pulse};
        int[] errors = {R.string.systolic_pressure_required, R.string.diastolic_pressure_required, R.string.pulse_required};
        for (int i = 0; i < cases.length; i++) {
            for (int f = 0; f < fields.length; f++) {
                // Each field's error is cleared after it is typed into, so the error asserted
                // below can only come from this case's tap.
                Screens.type(add, fields[f], cases[i][f]);
                ((EditText) add.findViewById(fields[f])).setError(null);
            }
            Screens.tap(add, R.id.floating_btn_submit);
            // Only the field that case i breaks is checked. Validation stops there, so the fields
            // after it may carry no error.
            assertEquals(add.getString(errors[i]), ((EditText) add.findViewById(fields[i])).getError().toString());
        }
        // After the loop the pulse still holds the last case's "."; setting it to 70 makes every
        // field valid, so only the date can cause the refusal.
        Screens.type(add, R.id.edt_pulse, "70");
        Screens.submitWithTomorrowsDate(add);
        // Nothing was stored, which shows that a date after today blocks the save.
        assertTrue(Idle.inBackground(dao::getAllBloodPressures).isEmpty());
    }
}
