/*
 * Robolectric tests for the weight screens. addWeight drives the list and add screens to store one
 * entry. The first test then checks the stored rows, their display in the list, an edit, the unit
 * change in settings and a swipe delete. The second test checks that an empty weight and a future
 * date are refused. Each test runs on the fresh database made in setUp.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.adding.WeightAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.WeightListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.settings.BloodSugarSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.HealthDao;
import app.model.entry.Weight;

@RunWith(RobolectricTestRunner.class)
public class WeightTest {
    private HealthDao dao;

    @Before
    public void setUp() throws Exception {
        dao = Idle.freshDatabase();
    }

    /**
     * Opens a new list screen for each entry. The tags are row positions handed to
     * Screens.pickTags, and none given means the entry has no tags.
     */
    private void addWeight(String weight, String note, int... tags) throws Exception {
        WeightListActivity list = Screens.open(WeightListActivity.class, null);
        WeightAddEditActivity add = Screens.openAdd(list, WeightAddEditActivity.class);
        Screens.type(add, R.id.edt_weight, weight);
        Screens.type(add, R.id.edt_note, note);
        Screens.pickTags(add, dao, tags);
        Screens.submit(add);
    }

    @Test
    public void weightsAreAddedListedEditedAndDeletedInTheChosenUnit() throws Exception {
        addWeight("72.5", "morning", 0);
        // The second entry gets two tags, so its stored tag string joins two ids.
        addWeight("73", "evening", 1, 2);
        addWeight("71.8", "");

        List<Weight> stored = Idle.inBackground(dao::getAllWeights);
        assertEquals(3, stored.size());
        // The test expects the first entry added at index 2, so getAllWeights returns the newest
        // first.
        Weight morning = stored.get(2);
        assertTrue(morning.isActive());
        assertEquals("morning", morning.getNote());
        // With a single tag, the stored tag string is just that tag's id with no comma.
        assertEquals(String.valueOf(Idle.inBackground(dao::getAllTags).get(0).getId()), morning.getTags());

        WeightListActivity list = Screens.open(WeightListActivity.class, null);
        RecyclerView rows = Screens.rows(list, 3);
        // The list also puts the first-added entry last, at child 2.
        View first = rows.getChildAt(2);
        assertEquals("72.5", Screens.text(first, R.id.tv_weight));
        // kg is what the list shows before the weight unit setting is changed.
        assertEquals("kg", Screens.text(first, R.id.tv_weight_unit_type));
        assertEquals(list.getResources().getStringArray(R.array.default_tag_name)[0], Screens.text(first, R.id.tv_tag_desc));

        WeightAddEditActivity edit = Screens.edit(list, first, WeightAddEditActivity.class);
        assertEquals("morning", ((EditText) edit.findViewById(R.id.edt_note)).getText().toString());
        // Waits until the entry's one stored tag has loaded, so the screen has finished reading
        // the entry before it is changed and saved.
        Idle.until(() -> ((RecyclerView) edit.findViewById(R.id.rv_tags)).getAdapter().getItemCount() == 1);
        Screens.type(edit, R.id.edt_weight, "72");
        Screens.submit(edit);

        BloodSugarSettingsActivity settings = Screens.open(BloodSugarSettingsActivity.class, null);
        // Selects position 1 of the weight unit spinner, which the list then shows as lb.
        Screens.select(settings, R.id.spin_weight_unit_type, 1);
        Screens.tap(settings, R.id.floating_btn_submit);

        list = Screens.open(WeightListActivity.class, null);
        rows = Screens.rows(list, 3);
        // The edited value still reads "72" under lb, so the number is shown as entered and only
        // the unit label changes.
        assertEquals("72", Screens.text(rows.getChildAt(2), R.id.tv_weight));
        assertEquals("lb", Screens.text(rows.getChildAt(2), R.id.tv_weight_unit_type));
        Screens.swipeDelete(list, rows, 1);
        // The swipe at position 1 removes one of the three entries, leaving two.
        assertEquals(2, Idle.inBackground(dao::getAllWeights).size());
    }

    @Test
    public void emptyWeightAndFutureDatesAreRefused() throws Exception {
        WeightAddEditActivity add = Screens.open(WeightAddEditActivity.class, null);
        EditText weight = add.findViewById(R.id.edt_weight);
        // Both "" and "." must fail with the weight_required error.
        for (String value : new String[]{"", "."}) {
            Screens.type(add, R.id.edt_weight, value);
            Screens.tap(add, R.id.floating_btn_submit);
            assertEquals(add.getString(R.string.weight_required), weight.getError().toString());
        }
        Screens.type(add, R.id.edt_weight, "70");
        Screens.submitWithTomorrowsDate(add);
        // A valid weight with tomorrow's date is still not saved.
        assertTrue(Idle.inBackground(dao::getAllWeights).isEmpty());
    }
}
