/*
 * Robolectric tests for the tag picker as reached from the blood sugar add and edit screens, and
 * for the comma-separated id string that stores the chosen tags. The first test walks list, add
 * screen, picker, back to add, list, edit and picker again. Each screen is opened from the intent
 * the previous one started, so the steps must keep that order. The second test joins the ids of
 * selected tags with AppUtils, then has TagLoadTask turn that string back into ticked tags. Both
 * tests start from the fresh database that setUp creates, which holds four tags.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodSugarAddEditEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodSugarListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.TagListActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.api.HealthDao;
import app.model.entry.Tag;
import app.tag.TagLoadTask;

@RunWith(RobolectricTestRunner.class)
public class TagTest {
    /**
     * Replaced in setUp before every test, so tags added or deleted in one test do not leak into
     * the next.
     */
    private HealthDao dao;

    @Before
    public void setUp() throws Exception {
        dao = Idle.freshDatabase();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers first
     * wait until the rows are attached.
     */
    private static CheckBox tick(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chk_box_tag);
    }

    @Test
    public void tagsArePickedAddedDeletedAndComeBackWithTheEntry() throws Exception {
        BloodSugarListActivity list = Screens.open(BloodSugarListActivity.class, null);
        BloodSugarAddEditEditActivity add = Screens.openAdd(list, BloodSugarAddEditEditActivity.class);
        Idle.until(() -> true);
        Screens.type(add, R.id.edt_sugar_concentration, "130");
        Screens.tap(add, R.id.const_add_tag);
        // Kept so that the result can be delivered later against this same request intent.
        Intent pickerIntent = shadowOf(add).getNextStartedActivity();
        TagListActivity picker = Screens.open(TagListActivity.class, pickerIntent);
        RecyclerView rows = picker.findViewById(R.id.rv_list);
        // A fresh database lists four tags, so four attached rows means the list has loaded.
        Idle.until(() -> rows.getChildCount() == 4);

        // A new tag: an empty description is refused and the dialog stays open.
        shadowOf(picker).clickMenuItem(R.id.menu_add);
        // The dialog that the add menu item just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Idle.click(dialog.findViewById(R.id.btn_add_tag));
        assertEquals(picker.getString(R.string.tag_description_required), ((EditText) dialog.findViewById(R.id.edt_tag_desc)).getError().toString());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edt_tag_desc)).setText("Fasting");
        Idle.click(dialog.findViewById(R.id.btn_add_tag));
        // A valid description adds a row, 4 to 5, and a stored tag.
        Idle.until(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals(5, Idle.inBackground(dao::getAllTags).size());

        // A left swipe deletes "Meal" for good.
        Screens.swipeDelete(picker, rows, 1);
        List<Tag> stored = Idle.inBackground(dao::getAllTags);
        assertEquals(4, stored.size());
        for (Tag label : stored) {
            assertFalse("Meal".equals(label.getName()));
        }

        // Back to four rows after the delete, so positions 0 and 3 are bound before they are
        // ticked.
        Idle.until(() -> rows.getChildCount() == 4);
        Idle.click(tick(rows, 0));
        Idle.click(tick(rows, 3));
        Screens.tap(picker, R.id.floating_btn_submit);
        assertTrue(picker.isFinishing());
        // Robolectric does not return results on its own, so the picker's result intent is handed
        // to the add screen by hand.
        shadowOf(add).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The two ticked tags now show on the add screen.
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.rv_tags)).getAdapter().getItemCount());
        Screens.submit(add);

        // Opened again so the list reloads from the database, where it finds the one saved entry.
        list = Screens.open(BloodSugarListActivity.class, null);
        RecyclerView entries = Screens.rows(list, 1);
        assertEquals("Fasting", Screens.text(entries.getChildAt(0), R.id.tv_tag_desc));

        BloodSugarAddEditEditActivity edit = Screens.edit(list, entries.getChildAt(0), BloodSugarAddEditEditActivity.class);
        // Waits until the entry's two stored tags have loaded on the edit screen before opening
        // the picker from it.
        Idle.until(() -> ((RecyclerView) edit.findViewById(R.id.rv_tags)).getAdapter().getItemCount() == 2);
        Screens.tap(edit, R.id.const_add_tag);
        TagListActivity again = Screens.open(TagListActivity.class, shadowOf(edit).getNextStartedActivity());
        RecyclerView rowsAgain = again.findViewById(R.id.rv_list);
        Idle.until(() -> rowsAgain.getChildCount() == 4);
        // Only the rows ticked before saving come back ticked, which shows that the selection
        // survives being stored and read back.
        assertTrue(tick(rowsAgain, 0).isChecked());
        assertFalse(tick(rowsAgain, 1).isChecked());
        assertFalse(tick(rowsAgain, 2).isChecked());
        assertTrue(tick(rowsAgain, 3).isChecked());
    }

    @Test
    public void storedCodesTickExactlyTheirTags() throws Exception {
        List<Tag> labels = Idle.inBackground(dao::getAllTags);
        // A copy, so marking tags selected leaves the list that was read from the database
        // unchanged.
        ArrayList<Tag> picked = new ArrayList<>(labels);
        picked.get(1).setSelected(true);
        picked.get(3).setSelected(true);
        // filterSelected keeps the tags at positions 1 and 3, and joinIds writes their ids in list
        // order with a comma between, as in "2,4" for ids 2 and 4.
        String codes = AppUtils.joinIds(AppUtils.filterSelected(picked));
        assertEquals(labels.get(1).getId() + "," + labels.get(3).getId(), codes);
        // An empty list joins to an empty string, with no comma.
        assertEquals("", AppUtils.joinIds(new ArrayList<>()));

        List<Tag> loaded = new ArrayList<>();
        // The callback adds every loaded tag, so the wait below ends once all four stored tags
        // have arrived.
        new TagLoadTask(RuntimeEnvironment.getApplication(), codes, (error, result, empty) -> loaded.addAll(result)).execute();
        Idle.until(() -> loaded.size() == 4);
        boolean[] ticked = new boolean[4];
        for (int i = 0; i < 4; i++) {
            // A tag is ticked exactly when its id is in codes, and the order follows getAllTags.
            ticked[i] = loaded.get(i).isSelected();
        }
        assertEquals("[false, true, false, true]", java.util.Arrays.toString(ticked));
    }
}
