package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.lists.TagListActivity;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.SwipeCallback;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.api.HealthDao;
import app.model.entry.Tag;

/** What a user does on the list and add/edit screens. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the view with this id: ButterKnife drops a click that comes in the same frame as the last. */
    static void tap(Activity screen, int id) {
        Idle.click(screen.findViewById(id));
    }

    /** Taps the list's add button and opens the screen it starts. */
    static <T extends Activity> T openAdd(Activity list, Class<T> addScreen) {
        tap(list, R.id.floating_btn_add);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(addScreen.getName(), intent.getComponent().getClassName());
        return open(addScreen, intent);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void select(Activity screen, int id, int position) {
        ((Spinner) screen.findViewById(id)).setSelection(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the tag picker and answers it with the stored tags at these positions ticked. */
    static void pickTags(Activity add, HealthDao dao, int... positions) throws Exception {
        tap(add, R.id.const_add_tag);
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<Tag> labels = new ArrayList<>(Idle.inBackground(dao::getAllTags));
        for (int position : positions) {
            labels.get(position).setSelected(true);
        }
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Constants.tagListKey, labels));
    }

    /** Submits the add/edit screen and waits for it to close. */
    static void submit(Activity add) throws Exception {
        tap(add, R.id.floating_btn_submit);
        Idle.until(add::isFinishing);
    }

    /** Opens the list screen and waits until it shows this many rows. */
    static RecyclerView rows(Activity list, int count) throws Exception {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        Idle.until(() -> rows.getChildCount() == count);
        return rows;
    }

    /** Opens the row's entry for editing. */
    static <T extends Activity> T edit(Activity list, View row, Class<T> addScreen) {
        Idle.click(row.findViewById(R.id.constraintLayout));
        return open(addScreen, shadowOf(list).getNextStartedActivity());
    }

    /** Answers the screen's last permission request, as the system's permission dialog does. */
    static void answerPermission(Activity screen, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, answer));
    }

    /** Picks a date in the date picker that tapping this field opens. */
    static void pickDate(Dialog dialog, int fieldId, int year, int month, int day) {
        Idle.click(dialog.findViewById(fieldId));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Dates the entry tomorrow and submits it: the screen refuses it and stays open. */
    static void submitWithTomorrowsDate(Activity add) throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePickerDialog.OnDateSetListener) add).onDateSet(null, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        tap(add, R.id.floating_btn_submit);
        assertEquals(add.getString(R.string.select_date_error), ShadowToast.getTextOfLatestToast());
        Idle.until(() -> true);
        assertFalse(add.isFinishing());
    }

    /** Taps the home screen's drawer entry at this position. */
    static void drawerEntry(Activity home, int position) throws Exception {
        RecyclerView drawer = home.findViewById(R.id.rv_nav_drawer);
        Idle.until(() -> drawer.getChildCount() > position);
        Idle.click(drawer.getChildAt(position));
    }

    /** Swipes the row left and answers yes. */
    static void swipeDelete(Activity list, RecyclerView rows, int position) throws Exception {
        int before = rows.getAdapter().getItemCount();
        ((SwipeCallback.SwipeListener) list).onSwiped(rows.findViewHolderForAdapterPosition(position), 4, position);
        Idle.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        Idle.until(() -> rows.getAdapter().getItemCount() == before - 1);
    }
}
