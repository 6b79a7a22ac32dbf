/*
 * Drives cloud backup and restore from the settings screen against a local DriveServer, whose root
 * URL is published in the drive.url system property. Each test opens a fresh database and sets up
 * a new server folder. tapAndSignIn taps a cloud entry, grants the permission request and answers
 * the sign-in request with an account extra. The server keeps backups as .json files in a folder
 * per account, and driveFiles counts those files. The tests cover making, listing, restoring and
 * deleting backups, a failed reload, and logging out. They also cover refusal for unpaid or
 * offline users, an empty drive, and the chunk sizes used for downloads.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.SettingsPreferenceActivity;
import com.melriria.bloodglucosetracker.sugar.activities.settings.RestoreCloudDatabaseActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import app.api.HealthDao;
import app.model.entry.Weight;
import drive.DriveServer;

@RunWith(RobolectricTestRunner.class)
public class CloudBackupTest {
    private Application app;
    private DriveServer drive;
    /**
     * Temporary folder backing the server; backups appear in a subfolder named after the signed-in
     * account.
     */
    private File driveFolder;

    @Before
    public void setUp() throws Exception {
        // The returned DAO is not kept. dao() fetches the DAO through DatabaseManager on each call
        // instead.
        Idle.freshDatabase();
        app = RuntimeEnvironment.getApplication();
        driveFolder = Files.createTempDirectory("drive").toFile();
        drive = new DriveServer(driveFolder);
        System.setProperty("drive.url", drive.getRootUrl());
    }

    @After
    public void tearDown() {
        // Stopping the server and clearing the property keep each test's server and URL from
        // leaking into the next test.
        drive.stop();
        System.clearProperty("drive.url");
    }

    private static HealthDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().getDao();
    }

    /**
     * Inserts a weight straight through the DAO, off the main thread, so the backups have known
     * content to restore.
     */
    private static void storeWeight(float reading) throws Exception {
        Weight weight = new Weight();
        weight.setWeight(reading);
        weight.setDate(new Date());
        weight.setTags("");
        weight.setActive(true);
        Idle.inBackground(() -> dao().insertWeight(weight));
    }

    /** Taps a cloud entry, grants storage and signs in as the Google account. */
    private void tapAndSignIn(SettingsPreferenceActivity settings, int key) {
        SettingsTest.tapPreference(settings, key);
        Screens.answerPermission(settings, true);
        // The sign-in is started for a result. The test checks the action of that intent and then
        // answers it with RESULT_OK and the account's email extra.
        Intent signIn = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        shadowOf(settings).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("email", "user@example.com"));
    }

    /** The restore screen that signing in for a restore starts. */
    private static RestoreCloudDatabaseActivity restoreScreen(Activity settings) throws Exception {
        Intent started = null;
        // Polls up to ten times, idling the looper each time, and skips any started intent that
        // has no component. It stops at the first explicit activity start, which must be the
        // restore screen.
        for (int i = 0; i < 10 && (started == null || started.getComponent() == null); i++) {
            Idle.until(() -> true);
            started = shadowOf(settings).getNextStartedActivity();
        }
        assertEquals(RestoreCloudDatabaseActivity.class.getName(), started.getComponent().getClassName());
        return Screens.open(RestoreCloudDatabaseActivity.class, started);
    }

    private int driveFiles() {
        // listFiles returns null when the account folder does not exist yet, and that case counts
        // as zero backups.
        File[] files = new File(driveFolder, "user@example.com").listFiles((dir, name) -> name.endsWith(".json"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void backupsAreListedRestoredDeletedAndTheUserLogsOut() throws Exception {
        // The purchase flag is set because, without it, a tap on a cloud entry requests no
        // permission, as the unpaid test shows.
        AppUtils.getPreferences(app).edit().putBoolean("pref_is_in_app_purchase", true).apply();
        storeWeight(70);
        SettingsPreferenceActivity settings = Screens.open(SettingsPreferenceActivity.class, null);
        tapAndSignIn(settings, R.string.pref_cloudbackup);
        Idle.until(() -> driveFiles() == 1);
        Idle.until(() -> app.getString(R.string.backupcreatedsucessmessage).equals(ShadowToast.getTextOfLatestToast()));
        // After a successful backup, the preference holds the account followed by " (Google
        // Drive)".
        assertEquals("user@example.com (Google Drive)", AppUtils.getPreferences(app).getString(app.getString(R.string.pref_cloudbackup), ""));
        storeWeight(71);
        tapAndSignIn(settings, R.string.pref_cloudbackup);
        Idle.until(() -> driveFiles() == 2);
        // Weight 72 is stored after both backups, so a restore of the first backup must drop both
        // 71 and 72.
        storeWeight(72);

        tapAndSignIn(settings, R.string.pref_cloudrestore);
        RestoreCloudDatabaseActivity restore = restoreScreen(settings);
        RecyclerView rows = restore.findViewById(R.id.recycler_view);
        Idle.until(() -> rows.getChildCount() == 2);

        // The first backup holds one weight.
        Idle.click(rows.getChildAt(0).findViewById(R.id.constraintLayout));
        Idle.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        Idle.until(() -> app.getString(R.string.backupRestoredsucessmessage).equals(ShadowToast.getTextOfLatestToast()));
        // Three weights were stored locally, but after restoring the first backup there is exactly
        // one, holding 70, so the restore replaced the local rows.
        assertEquals(1, Idle.inBackground(dao()::getAllWeights).size());
        assertEquals(70, Idle.inBackground(dao()::getAllWeights).get(0).getWeight(), 0);

        // onSwiped is called directly on the holder at position 1, with direction 4, which is
        // ItemTouchHelper.LEFT. Confirming the dialog removes the file from the server and the row
        // from the adapter.
        restore.onSwiped(rows.findViewHolderForAdapterPosition(1), 4, 1);
        Idle.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes));
        Idle.until(() -> driveFiles() == 1 && rows.getAdapter().getItemCount() == 1);

        // A reload that fails leaves no stale row behind.
        drive.stop();
        // With the server stopped, the sync menu's reload fails. The test waits for the failure
        // toast and then for the list to empty.
        shadowOf(restore).clickMenuItem(R.id.sync_menu);
        Idle.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Unable to query files."));
        Idle.until(() -> rows.getChildCount() == 0);

        shadowOf(restore).clickMenuItem(R.id.logout_menu);
        Idle.until(restore::isFinishing);
        // Logging out finishes the screen and resets the backup preference to an empty string.
        assertEquals("", AppUtils.getPreferences(app).getString(app.getString(R.string.pref_cloudbackup), null));
    }

    @Test
    public void unpaidOrOfflineUsersCannotUseTheCloud() throws Exception {
        SettingsPreferenceActivity settings = Screens.open(SettingsPreferenceActivity.class, null);
        SettingsTest.tapPreference(settings, R.string.pref_cloudbackup);
        // Without the purchase flag, tapping backup goes no further than the tap: no permission is
        // ever requested.
        assertNull(shadowOf(settings).getLastRequestedPermission());

        AppUtils.getPreferences(app).edit().putBoolean("pref_is_in_app_purchase", true).apply();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // With no active network, the restore tap shows the connectivity toast and stops before
        // any permission request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SettingsTest.tapPreference(settings, R.string.pref_cloudrestore);
        assertEquals(app.getString(R.string.internetconnectivitymessage), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getLastRequestedPermission());
        shadowOf(connectivity).setDefaultNetworkActive(true);
    }

    @Test
    public void anEmptyDriveSaysSoAndDownloadsComeInFifthsOfAtMostTwoMillionBytes() throws Exception {
        AppUtils.getPreferences(app).edit().putBoolean("pref_is_in_app_purchase", true).apply();
        SettingsPreferenceActivity settings = Screens.open(SettingsPreferenceActivity.class, null);
        tapAndSignIn(settings, R.string.pref_cloudrestore);
        RestoreCloudDatabaseActivity restore = restoreScreen(settings);
        // An account with no backup files gets the no-backup toast and an empty list.
        Idle.until(() -> app.getString(R.string.no_backup_file_found).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) restore.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // getChunkSize gives a fifth of the size, capped at 2,000,000: 5,000,000 gives 1,000,000,
        // 20,000,000 gives 2,000,000 rather than 4,000,000, and 100 gives 20. For 10, only a
        // positive result is required.
        assertEquals(1000000, SettingsPreferenceActivity.driveBackupHelper.getChunkSize(5000000));
        assertEquals(2000000, SettingsPreferenceActivity.driveBackupHelper.getChunkSize(20000000));
        assertEquals(20, SettingsPreferenceActivity.driveBackupHelper.getChunkSize(100));
        assertTrue(SettingsPreferenceActivity.driveBackupHelper.getChunkSize(10) > 0);
    }
}
