/*
 * Drives the medication list and add/edit screens through the Screens helpers, each test on a
 * freshly opened database. One test adds three medications, checks their rows and unit labels,
 * edits a dosage, and swipe-deletes a row. The other test shows the checks on name, dosage and a
 * date after today.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.adding.MedicationAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.MedicationListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.HealthDao;

@RunWith(RobolectricTestRunner.class)
public class MedicationTest {
    /**
     * DAO of the database opened for the current test.
     */
    private HealthDao dao;

    @Before
    public void setUp() throws Exception {
        // A new database per test keeps medications from earlier tests out of the list.
        dao = Idle.freshDatabase();
    }

    /**
     * Opens the add screen from the list, types the name and dosage, chooses the unit by spinner
     * position, ticks tags by index and submits.
     */
    private void addMedication(String name, String dosage, int unit, int... tags) throws Exception {
        MedicationListActivity list = Screens.open(MedicationListActivity.class, null);
        MedicationAddEditActivity add = Screens.openAdd(list, MedicationAddEditActivity.class);
        Screens.type(add, R.id.edt_medication_name, name);
        Screens.type(add, R.id.edt_dosage, dosage);
        // Per the row checks, unit position 0 is shown as "mg" and position 2 as "units".
        Screens.select(add, R.id.spin_medication_units, unit);
        Screens.pickTags(add, dao, tags);
        Screens.submit(add);
    }

    @Test
    public void medicationsAreAddedListedEditedAndDeleted() throws Exception {
        addMedication("Metformin", "500", 0, 2);
        addMedication("Insulin", "10", 2);
        addMedication("Syrup", "5", 1, 0, 1);

        MedicationListActivity list = Screens.open(MedicationListActivity.class, null);
        RecyclerView rows = Screens.rows(list, 3);
        // The list shows the newest entry first, so with three entries the first one added,
        // Metformin, is child 2.
        View first = rows.getChildAt(2);
        assertEquals("Metformin", Screens.text(first, R.id.tv_medication_name));
        assertEquals("500", Screens.text(first, R.id.tv_dosage));
        assertEquals("mg", Screens.text(first, R.id.tv_medication_units));
        assertEquals(list.getResources().getStringArray(R.array.default_tag_name)[2], Screens.text(first, R.id.tv_tag_desc));
        assertEquals("units", Screens.text(rows.getChildAt(1), R.id.tv_medication_units));

        // The edit screen is filled from the stored entry, which is why the name field already
        // holds Metformin.
        MedicationAddEditActivity edit = Screens.edit(list, first, MedicationAddEditActivity.class);
        assertEquals("Metformin", ((EditText) edit.findViewById(R.id.edt_medication_name)).getText().toString());
        Screens.type(edit, R.id.edt_dosage, "850");
        Screens.submit(edit);

        list = Screens.open(MedicationListActivity.class, null);
        rows = Screens.rows(list, 3);
        // After reloading, the edited Metformin row stays at child 2, with dosage 850.
        assertEquals("850", Screens.text(rows.getChildAt(2), R.id.tv_dosage));
        // Row 0 is Syrup, the newest entry; after the swipe, two medications remain.
        Screens.swipeDelete(list, rows, 0);
        assertEquals(2, Idle.inBackground(dao::getAllMedications).size());
    }

    @Test
    public void nameDosageAndAPastDateAreRequired() throws Exception {
        MedicationAddEditActivity add = Screens.open(MedicationAddEditActivity.class, null);
        // On an empty form the name is checked first, so the error lands on the name field.
        Screens.tap(add, R.id.floating_btn_submit);
        assertEquals(add.getString(R.string.medication_name_required), ((EditText) add.findViewById(R.id.edt_medication_name)).getError().toString());
        Screens.type(add, R.id.edt_medication_name, "Metformin");
        // A lone "." is not a dosage, so it gets the dosage-required error.
        Screens.type(add, R.id.edt_dosage, ".");
        Screens.tap(add, R.id.floating_btn_submit);
        assertEquals(add.getString(R.string.medication_dosage_required), ((EditText) add.findViewById(R.id.edt_dosage)).getError().toString());
        Screens.type(add, R.id.edt_dosage, "500");
        Screens.submitWithTomorrowsDate(add);
        // Name and dosage are valid, so only the date after today can stop the save, and nothing
        // is stored.
        assertTrue(Idle.inBackground(dao::getAllMedications).isEmpty());
    }
}
