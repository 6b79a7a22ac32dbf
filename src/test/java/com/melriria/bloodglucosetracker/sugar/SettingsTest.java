/*
 * Drives the settings screen's date format, backup and restore entries and checks what each one
 * stores. Entries are looked up by key string in the PreferenceFragment at android.R.id.content
 * and tapped by calling their click listener directly. Backups are counted as files in the "Blood
 * Glucose/DataBase" folder of external storage. Storage permission requests are answered through
 * Screens.answerPermission. The backup test runs in a fixed order: back up, change the data,
 * restore, then delete the backup.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.SettingsPreferenceActivity;
import com.melriria.bloodglucosetracker.sugar.activities.settings.DateFormatSelectionActivity;
import com.melriria.bloodglucosetracker.sugar.activities.settings.RestoreInternalDatabaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Date;

import app.api.HealthDao;
import app.model.entry.Weight;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private HealthDao dao;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh database keeps entries and backups from earlier tests out of the counts.
        dao = Idle.freshDatabase();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The key is a string resource id resolved to the preference key; findPreference gives null
     * when no entry has that key.
     */
    static Preference preference(SettingsPreferenceActivity settings, int key) {
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        return fragment.findPreference(settings.getString(key));
    }

    /** Taps the settings entry with this key. */
    static void tapPreference(SettingsPreferenceActivity settings, int key) {
        Preference preference = preference(settings, key);
        // Calls the listener directly, so the entry must have one set; one without a listener
        // throws here.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    private void storeWeight(float reading) throws Exception {
        Weight weight = new Weight();
        weight.setWeight(reading);
        weight.setDate(new Date());
        weight.setTags("");
        weight.setActive(true);
        Idle.inBackground(() -> dao.insertWeight(weight));
    }

    private File[] backups() {
        // listFiles gives null when the folder does not exist, so a missing folder counts as no
        // backups.
        File[] files = new File(Environment.getExternalStorageDirectory(), "Blood Glucose/DataBase").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void pickedDateFormatIsStoredAndShown() throws Exception {
        // The formats array gives both the expected row count and the text the summary should
        // show.
        String[] formats = app.getResources().getStringArray(R.array.datetime_format_array);
        SettingsPreferenceActivity settings = Screens.open(SettingsPreferenceActivity.class, null);
        tapPreference(settings, R.string.pref_dateformat);
        DateFormatSelectionActivity picker = Screens.open(DateFormatSelectionActivity.class, shadowOf(settings).getNextStartedActivity());
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        Idle.until(() -> rows.getChildCount() == formats.length);
        // Taps the third row (index 2); choosing a format finishes the picker at once.
        Idle.click(rows.getChildAt(2).findViewById(R.id.constraintlayout));
        assertTrue(picker.isFinishing());
        // A new settings screen reads the stored choice, so its summary proves the pick was saved.
        settings = Screens.open(SettingsPreferenceActivity.class, null);
        assertEquals(formats[2], preference(settings, R.string.pref_dateformat).getSummary());
    }

    @Test
    public void backupThenRestoreBringsBackTheBackedUpEntries() throws Exception {
        // Only this 70 reading exists when the backup is taken.
        storeWeight(70);
        SettingsPreferenceActivity settings = Screens.open(SettingsPreferenceActivity.class, null);
        tapPreference(settings, R.string.pref_backupdatabase);
        Screens.answerPermission(settings, true);
        // Waits for the success toast before counting files, so the backup has been written.
        Idle.until(() -> app.getString(R.string.backupcreatedsucessmessage).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backups().length);
        // This second weight is added after the backup, so the restore must remove it again: 2
        // rows now, 1 after.
        storeWeight(71);
        assertEquals(2, Idle.inBackground(dao::getAllWeights).size());

        tapPreference(settings, R.string.pref_restoredatabase);
        Screens.answerPermission(settings, true);
        // The restore entry starts RestoreInternalDatabaseActivity after permission is granted;
        // the same intent reopens it later.
        Intent restoreIntent = shadowOf(settings).getNextStartedActivity();
        RestoreInternalDatabaseActivity restore = Screens.open(RestoreInternalDatabaseActivity.class, restoreIntent);
        RecyclerView rows = Screens.rows(restore, 1);
        // The single row shows the name of the one backup file.
        assertEquals(backups()[0].getName(), Screens.text(rows.getChildAt(0), R.id.tv_file_name_row));
        Idle.click(rows.getChildAt(0).findViewById(R.id.constraintLayout));
        Idle.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        Idle.until(restore::isFinishing);
        assertEquals(app.getString(R.string.backupRestoredsucessmessage), ShadowToast.getTextOfLatestToast());
        // The DAO is taken anew from DatabaseManager instead of the field, so the check reads
        // whatever database the manager holds after the restore.
        HealthDao restored = com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager.getInstance(app).getDatabase().getDao();
        assertEquals(1, Idle.inBackground(restored::getAllWeights).size());
        // Only the backed-up 70 is left; delta 0 demands the exact value.
        assertEquals(70, Idle.inBackground(restored::getAllWeights).get(0).getWeight(), 0);

        // A left swipe deletes the backup; with none left the screen says so.
        restore = Screens.open(RestoreInternalDatabaseActivity.class, restoreIntent);
        // A new screen lists the one backup again before it is swiped.
        rows = Screens.rows(restore, 1);
        // Direction 4 is a left swipe on adapter position 0.
        restore.onSwiped(rows.findViewHolderForAdapterPosition(0), 4, 0);
        Idle.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        // Deleting the file asks for storage permission again.
        Screens.answerPermission(restore, true);
        Idle.until(() -> backups().length == 0);
        // With no file left, the screen reports that no backup was found.
        Idle.until(() -> app.getString(R.string.no_backup_file_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedStoragePermissionBacksNothingUp() throws Exception {
        SettingsPreferenceActivity settings = Screens.open(SettingsPreferenceActivity.class, null);
        tapPreference(settings, R.string.pref_backupdatabase);
        // Denying permission must end at the denied toast with no file written.
        Screens.answerPermission(settings, false);
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backups().length);
    }
}
