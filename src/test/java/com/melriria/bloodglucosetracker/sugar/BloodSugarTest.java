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

import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodSugarAddEditEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodSugarListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.TagListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.settings.BloodSugarSettingsActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;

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
}
