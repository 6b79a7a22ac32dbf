/*
 * Builds the settings screen from the settings_preference XML, fills in summaries from stored
 * preferences and wires each clickable item to an action. The date format item opens a separate
 * activity. Local backup and restore, and cloud backup and restore, each ask the host activity for
 * the storage permission with its own request code. The cloud items first require network access
 * and a stored purchase flag; without the flag they start a billing check instead. The screen is
 * rebuilt on every resume, the shared-preference listener is registered in onResume and removed in
 * onPause, and a BillingManager is made lazily and released in onDestroy.
 */
package com.melriria.bloodglucosetracker.sugar.fragements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.core.app.ActivityCompat;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.settings.DateFormatSelectionActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;

import java.util.Objects;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    
    /**
     * Host activity, taken in setupPreferences; the click handlers cast it to Activity for their
     * permission requests.
     */
    Context context;
    SharedPreferences preferences;
    Preference dateFormatPreference;
    Preference backupPreference;
    Preference restorePreference;
    Preference cloudBackupPreference;
    Preference cloudRestorePreference;
    Preference versionPreference;
    /**
     * Created on the first purchase attempt and reused after that; onDestroy ends its connection
     * and clears it.
     */
    BillingManager billingManager;
    
    
    /**
     * Looks up each preference by its key string from resources and fills in its summary. It runs
     * in onCreate and again in every onResume, so the fields are reassigned each time to the items
     * of the freshly inflated screen.
     */
    private void setupPreferences() {
        
        context = getActivity();
        preferences = AppUtils.getPreferences(context);
        dateFormatPreference = findPreference(getResources().getString(R.string.pref_dateformat));
        backupPreference = findPreference(getResources().getString(R.string.pref_backupdatabase));
        restorePreference = findPreference(getResources().getString(R.string.pref_restoredatabase));
        cloudBackupPreference = findPreference(getResources().getString(R.string.pref_cloudbackup));
        cloudRestorePreference = findPreference(getResources().getString(R.string.pref_cloudrestore));
        versionPreference = findPreference(getResources().getString(R.string.pref_version));
        
        
        // The stored int is an index into datetime_format_array, default 0: a stored 2 shows the
        // array's third entry as the summary. The stored value must lie within the array's bounds.
        dateFormatPreference.setSummary(context.getResources().getStringArray(R.array.datetime_format_array)
                        [preferences.getInt(context.getResources().getString(R.string.pref_dateformat), 0)]);
        versionPreference.setSummary("2.0");
        
        // getString with default "" yields "" when the key is absent, so an unset account shows
        // the placeholder on both cloud items, and a set one shows the stored text on both.
        if (Objects.requireNonNull(preferences.getString(context.getResources().getString(R.string.pref_cloudbackup), "")).equals("")) {
            cloudBackupPreference.setSummary("Google Drive ");
            cloudRestorePreference.setSummary("Google Drive ");
        } else {
            cloudBackupPreference.setSummary(preferences.getString(context.getResources().getString(R.string.pref_cloudbackup), ""));
            cloudRestorePreference.setSummary(preferences.getString(context.getResources().getString(R.string.pref_cloudbackup), ""));
        }
        
        // Each listener returns false, so the click isn't reported as handled.
        dateFormatPreference.setOnPreferenceClickListener(preference -> openDateFormatSelection(preference));
        backupPreference.setOnPreferenceClickListener(preference -> requestBackupStoragePermission(preference));
        restorePreference.setOnPreferenceClickListener(preference -> requestRestoreStoragePermission(preference));
        cloudBackupPreference.setOnPreferenceClickListener(preference -> onCloudBackupClicked(preference));
        cloudRestorePreference.setOnPreferenceClickListener(preference -> onCloudRestoreClicked(preference));
    }
    
    /**
     * Reuses one BillingManager across clicks rather than making a new one per tap.
     */
    private void launchPurchaseFlow() {
        if (billingManager == null) {
            billingManager = new BillingManager(context);
        }
        billingManager.verifyInAppPurchase();
    }
    
    
    private boolean openDateFormatSelection(Preference preference) {
        Intent intent = new Intent(context, DateFormatSelectionActivity.class);
        context.startActivity(intent);
        return false;
    }
    
    /**
     * The permission result goes to the host activity's onRequestPermissionsResult, where codes 3
     * to 6 tell local backup, local restore, cloud backup and cloud restore apart.
     */
    private boolean requestBackupStoragePermission(Preference preference) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
        return false;
    }
    
    private boolean requestRestoreStoragePermission(Preference preference) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4);
        return false;
    }
    
    /**
     * Checks the network first and shows a toast without it. It then reads the purchase flag,
     * false by default, so a user with no recorded purchase goes to the billing check instead of
     * the permission request.
     */
    private boolean onCloudBackupClicked(Preference preference) {
        if (AppUtils.isNetworkAvailable(context)) {
            if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 5);
            } else {
                launchPurchaseFlow();
            }
        } else {
            AppUtils.showToast(context, getResources().getString(R.string.internetconnectivitymessage));
        }
        return false;
    }
    
    /**
     * Same gate as cloud backup, but the permission request uses code 6.
     */
    private boolean onCloudRestoreClicked(Preference preference) {
        if (AppUtils.isNetworkAvailable(context)) {
            if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 6);
            } else {
                launchPurchaseFlow();
            }
        } else {
            AppUtils.showToast(context, getResources().getString(R.string.internetconnectivitymessage));
        }
        return false;
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_preference);
        setupPreferences();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where no cloud item was ever tapped, so no BillingManager was made.
        if (billingManager != null) {
            billingManager.endBillingConnection();
            billingManager = null;
        }
    }
    
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppUtils.logDebug("setting preference", key + sharedPreferences.getBoolean(key, true));
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the listener isn't held while the screen is
        // paused.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Clearing the screen first keeps the XML items from being added to the existing screen a
        // second time. setupPreferences then recomputes the summaries, e.g. the date format chosen
        // in DateFormatSelectionActivity.
        setPreferenceScreen(null);
        addPreferencesFromResource(R.xml.settings_preference);
        setupPreferences();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }
    
}
