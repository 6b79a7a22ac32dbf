/*
 * Drives the Drive backup list through the static driveBackupHelper held by
 * SettingsPreferenceActivity, which must be set before this screen opens and whose calls return
 * Play services Tasks. Each network call shows the one progress dialog. Its success and failure
 * callbacks dismiss the dialog and update backupFiles, the list the adapter draws. After a delete
 * the list is fetched again instead of being edited locally.
 */
package com.melriria.bloodglucosetracker.sugar.activities.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.activities.SettingsPreferenceActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.CloudBackupSwipeCallback;

import app.adapter.CloudBackupFileListAdapter;
import app.api.DeleteConfirmListener;

import java.util.ArrayList;

/**
 * Lists cloud backup files from Drive through SettingsPreferenceActivity.driveBackupHelper. A left
 * swipe deletes a backup after confirmation, and the menu offers reload and sign-out.
 */
public class RestoreCloudDatabaseActivity extends BaseActivity implements CloudBackupSwipeCallback.CloudBackupSwipeListener, DeleteConfirmListener {
    @BindView(R.id.iv_def_list_img)
    @SuppressLint("NonConstantResourceId")
    ImageView ivDefListImg;
    @BindView(R.id.recycler_view)
    @SuppressLint("NonConstantResourceId")
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter, filled only by onBackupFilesLoaded and emptied by
     * loadBackupFiles.
     */
    ArrayList<File> backupFiles;
    CloudBackupFileListAdapter adapter;
    /**
     * A single dialog reused for every load and delete. initAndLoad creates it before the first
     * load shows it.
     */
    private Dialog progressDialog;

    /**
     * Order matters: the list, dialog and adapter must exist before loadBackupFiles, which clears
     * the list, notifies the adapter and shows the dialog.
     */
    private void initAndLoad() {
        backupFiles = new ArrayList<>();
        progressDialog = AppUtils.createProgressDialog(context);
        adapter = new CloudBackupFileListAdapter(context, backupFiles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(RestoreCloudDatabaseActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        CloudBackupSwipeCallback swipeCallback = new CloudBackupSwipeCallback(0, ItemTouchHelper.LEFT, RestoreCloudDatabaseActivity.this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        loadBackupFiles();
    }

    /**
     * Shows the progress dialog until the Drive delete finishes. Success reloads the whole list,
     * while failure only shows a toast.
     */
    private void deleteBackup(String fileID) {
        progressDialog.show();
        SettingsPreferenceActivity.driveBackupHelper.deleteFileAsync(fileID)
                .addOnSuccessListener(aVoid -> {
                    onDeleteSuccess(aVoid);
                })
                .addOnFailureListener(e -> {
                    onDeleteFailure(e);
                });

    }

    /**
     * Clears the list, and tells the adapter, before querying, since onBackupFilesLoaded appends.
     */
    private void loadBackupFiles() {
        backupFiles.clear();
        adapter.notifyDataSetChanged();
        progressDialog.show();

        // Success and failure both dismiss the dialog shown above.
        SettingsPreferenceActivity.driveBackupHelper.listFilesAsync()
                .addOnSuccessListener(fileList -> {
                    onBackupFilesLoaded(fileList);
                })
                .addOnFailureListener(exception -> {
                    onLoadFailure(exception);
                });
    }

    private void onDeleteSuccess(Void aVoid) {
        progressDialog.dismiss();
        AppUtils.showToast(context, getResources().getString(R.string.backup_deleted_successfully));
        // Fetches the list again so the deleted file drops out of it.
        loadBackupFiles();
    }

    private void onDeleteFailure(Exception exception) {
        progressDialog.dismiss();
        AppUtils.showToast(RestoreCloudDatabaseActivity.this.context, "Unable to query files." + exception);
    }

    private void onBackupFilesLoaded(FileList fileList) {
        progressDialog.dismiss();
        AppUtils.logDebug(className, "Backup File Count" + fileList.getFiles().size());

        // With one or more files they are appended. With none, the placeholder and a toast are
        // shown, and the adapter is notified in both cases.
        if (fileList.getFiles().size() >= 1) {
            backupFiles.addAll(fileList.getFiles());
            ivDefListImg.setVisibility(View.GONE);
        } else {
            ivDefListImg.setVisibility(View.VISIBLE);
            AppUtils.showToast(context, getResources().getString(R.string.no_backup_file_found));
        }
        adapter.notifyDataSetChanged();
    }

    private void onLoadFailure(Exception exception) {
        progressDialog.dismiss();
        AppUtils.showToast(RestoreCloudDatabaseActivity.this.context, "Unable to query files." + exception);
    }

    /**
     * Runs when sign-out completes, whether or not it succeeded. It sets the pref_cloudbackup
     * preference to an empty string and leaves the screen.
     */
    private void onLogoutComplete(Task<Void> task) {
        preferences.edit().putString(context.getString(R.string.pref_cloudbackup), "").apply();
        onBackPressed();
    }

    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        if (confirmed) {
            // Reads the Drive file id at the swiped position. A No refreshes the whole list so the
            // swiped row is drawn back.
            deleteBackup(backupFiles.get(position).getId());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir, int adapterPosition) {
        // adapterPosition is handed back in onDeleteConfirmed.
        AppUtils.showYesNoDialog(context, getResources().getString(R.string.alert), getResources().getString(R.string.delete_database_dialog_message), R.drawable.ic_alert, adapterPosition, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_cloud_database);
        ButterKnife.bind(this);

        AppUtils.setupToolbar(context, getResources().getString(R.string.restore_cloud_backup), true, false);
        initAndLoad();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.syncmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.logout_menu:
                SettingsPreferenceActivity.driveBackupHelper.signOut()
                        .addOnCompleteListener(RestoreCloudDatabaseActivity.this, task -> {
                            onLogoutComplete(task);
                        });
                return true;
            case R.id.sync_menu:
                // Manual refresh. The list is cleared first, so rows disappear until the query
                // returns.
                loadBackupFiles();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
