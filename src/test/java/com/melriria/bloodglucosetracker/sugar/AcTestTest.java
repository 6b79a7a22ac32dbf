/*
 * Robolectric tests drive the AcTest screens through the Screens helper, each against a fresh
 * database from Idle. The first adds three tests with types 0 to 2, checks each row's type and
 * unit text against the resource arrays, edits one value, then deletes a row by swipe. The second
 * checks that an empty value is refused with its error text, and that a future date saves nothing.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.adding.AcTestAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.AcTestListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.HealthDao;

@RunWith(RobolectricTestRunner.class)
public class AcTestTest {
    private HealthDao dao;

    @Before
    public void setUp() throws Exception {
        dao = Idle.freshDatabase();
    }

    /**
     * Opens the list first and adds from it, so each save returns to the list as it would for a
     * user.
     */
    private void addTest(String value, int type, int... tags) throws Exception {
        AcTestListActivity list = Screens.open(AcTestListActivity.class, null);
        AcTestAddEditActivity add = Screens.openAdd(list, AcTestAddEditActivity.class);
        Screens.type(add, R.id.edt_average_sugar_concent, value);
        Screens.select(add, R.id.spin_measurement_type, type);
        Screens.pickTags(add, dao, tags);
        Screens.submit(add);
    }

    @Test
    public void testsAreAddedListedWithTheirTypesUnitEditedAndDeleted() throws Exception {
        addTest("6.5", 0, 1);
        addTest("48", 1);
        addTest("140", 2, 2, 3);

        AcTestListActivity list = Screens.open(AcTestListActivity.class, null);
        RecyclerView rows = Screens.rows(list, 3);
        String[] types = list.getResources().getStringArray(R.array.test_measurement_type);
        String[] units = list.getResources().getStringArray(R.array.test_measurement_unit);
        for (int type = 0; type < 3; type++) {
            // Rows are listed newest first: type 0, added first, sits at child 2, and type 2 at
            // child 0.
            View row = rows.getChildAt(2 - type);
            assertEquals(types[type], Screens.text(row, R.id.tv_measurement_type));
            assertEquals(units[type], Screens.text(row, R.id.tv_measurement_unit));
        }
        // Child 1 is the second test added, value "48" with type 1.
        View ifcc = rows.getChildAt(1);
        assertEquals("48", Screens.text(ifcc, R.id.tv_avg_sugar));

        AcTestAddEditActivity edit = Screens.edit(list, ifcc, AcTestAddEditActivity.class);
        // The edit screen must show the unit of the stored type 1, not the spinner's default.
        assertEquals(units[1], Screens.text(edit.getWindow().getDecorView(), R.id.tv_measurement_unit));
        Screens.type(edit, R.id.edt_average_sugar_concent, "50");
        Screens.submit(edit);

        list = Screens.open(AcTestListActivity.class, null);
        // Still three rows after saving, so the edit updated the stored test instead of inserting
        // another.
        rows = Screens.rows(list, 3);
        assertEquals("50", Screens.text(rows.getChildAt(1), R.id.tv_avg_sugar));
        // Swiping child 2 deletes the first test added, leaving 2 of 3 in the database.
        Screens.swipeDelete(list, rows, 2);
        assertEquals(2, Idle.inBackground(dao::getAllAcTests).size());
    }

    @Test
    public void valueAndAPastDateAreRequired() throws Exception {
        AcTestAddEditActivity add = Screens.open(AcTestAddEditActivity.class, null);
        Screens.tap(add, R.id.floating_btn_submit);
        assertEquals(add.getString(R.string.average_sugar_concet_required), ((EditText) add.findViewById(R.id.edt_average_sugar_concent)).getError().toString());
        Screens.type(add, R.id.edt_average_sugar_concent, "6");
        // The value is filled in here, so only the future date keeps the test from being stored.
        Screens.submitWithTomorrowsDate(add);
        assertTrue(Idle.inBackground(dao::getAllAcTests).isEmpty());
    }
}
