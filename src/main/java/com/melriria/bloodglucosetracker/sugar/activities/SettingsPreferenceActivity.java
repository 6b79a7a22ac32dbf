/*
 * Hosts SettingsFragment and acts on permission answers by request code; a denied or empty answer
 * only shows a toast and stops. The local backup checkpoints on a worker thread, then copies on
 * the main thread. The Drive codes set DriveBackupHelper's static pending action and store a new
 * helper in a static field, and onActivityResult passes a successful sign-in result to that
 * helper, so a Drive code must have been granted before the sign-in result comes back.
 */
package com.melriria.bloodglucosetracker.sugar.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.settings.RestoreInternalDatabaseActivity;
import com.melriria.bloodglucosetracker.sugar.fragements.SettingsFragment;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DriveBackupHelper;

/**
 * Hosts SettingsFragment and carries out what its entries ask for once the storage permission is
 * answered: 3 backs up, 4 opens the backups, 5 and 6 sign in to Drive to back up or restore.
 */
public class SettingsPreferenceActivity extends BaseActivity {
    /**
     * Static so onActivityResult can reach the helper built in the permission callback; it stays
     * null until code 5 or 6 is granted.
     */
    public static DriveBackupHelper driveBackupHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is the platform's answer to an interrupted request; only the first
        // permission's result is checked.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AppUtils.showToast(context, getString(R.string.permission_denied));
            return;
        }
        switch (requestCode) {
            case 3:
                // The write-ahead log is folded into the database file off the main thread, as
                // Room asks, before the file is copied.
                Handler handler = new Handler();
                new Thread(() -> {
                    AppUtils.checkpointDatabase(context);
                    // The copy is posted back to the main thread only after checkpointing returns,
                    // so it reads the file with the log already folded in.
                    handler.post(() -> AppUtils.backupDatabase(context));
                }).start();
                break;
            case 4:
                startActivity(new Intent(context, RestoreInternalDatabaseActivity.class));
                break;
            case 5:
                // The action goes into a static field, not the constructor, so it has to be set
                // before the helper is built.
                DriveBackupHelper.pendingAction = DriveBackupHelper.ACTION_BACKUP;
                driveBackupHelper = new DriveBackupHelper(context);
                break;
            case 6:
                DriveBackupHelper.pendingAction = DriveBackupHelper.ACTION_RESTORE;
                driveBackupHelper = new DriveBackupHelper(context);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled sign-ins and other request codes are ignored, and preferences are read again
        // rather than taken from BaseActivity's field.
        if (requestCode == DriveBackupHelper.REQUEST_SIGN_IN && resultCode == RESULT_OK) {
            driveBackupHelper.handleSignInResult(data, AppUtils.getPreferences(context));
        }
    }
}
