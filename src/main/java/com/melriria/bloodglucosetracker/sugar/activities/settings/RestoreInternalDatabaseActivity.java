/*
 * Lists the backup files in the app's backup directory and lets the user delete one by swiping its
 * row left. On each resume, unless skipReload is set, the list is cleared and a BackupListTask is
 * started; its result comes back in onBackupsLoaded and is appended. A swipe opens a yes/no
 * dialog, and a yes stores the row in selectedPosition and asks for write-storage permission. A
 * granted result starts a FileDeleteTask for that row. onFileDeleted then reloads the whole list
 * on success, or redraws the swiped row on error.
 */
package com.melriria.bloodglucosetracker.sugar.activities.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.InternalBackupSwipeCallback;

import app.adapter.InternalBackupFileListAdapter;
import app.api.DeleteConfirmListener;
import app.api.file.BackupListListener;
import app.api.file.FileDeleteListener;
import app.backup.BackupListTask;
import app.file.task.FileDeleteTask;
import app.model.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class RestoreInternalDatabaseActivity extends BaseActivity implements InternalBackupSwipeCallback.InternalBackupSwipeListener, DeleteConfirmListener, BackupListListener, FileDeleteListener {
    /**
     * fileList is the same list the adapter holds, so it is changed in place and then followed by
     * a notify call; assigning a new list would leave the adapter showing the old one.
     */
    InternalBackupFileListAdapter adapter;
    ArrayList<FileInfo> fileList;
    /**
     * Only its file path is set, in onCreate, and the same object goes to every BackupListTask.
     */
    FileInfo databaseFolder;
    @BindView(R.id.iv_def_list_img)
    @SuppressLint("NonConstantResourceId")
    ImageView ivDefListImg;
    @BindView(R.id.rv_list)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvList;
    /**
     * Static so the row picked for deletion is still known when the permission result arrives. It
     * is written in onDeleteConfirmed and read in onRequestPermissionsResult.
     */
    public static int selectedPosition = 1;
    // Set while a permission request is pending so onResume does not reload the list.
    public static boolean skipReload;

    /**
     * Swiping is left only and dragging is off (drag flags 0); the callback reports each swipe to
     * onSwiped with the row's position.
     */
    private void setupRecyclerView() {
        fileList = new ArrayList<>();
        adapter = new InternalBackupFileListAdapter(context, fileList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
        InternalBackupSwipeCallback simpleItemTouchCallback = new InternalBackupSwipeCallback(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
    }

    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        // Stored before the branch so the cancel path and a later permission result both work on
        // the same row.
        RestoreInternalDatabaseActivity.selectedPosition = position;
        if (confirmed){
            // The permission dialog pauses and resumes the activity. Without this flag, onResume
            // would clear and reload fileList, and selectedPosition could point into an empty or
            // changed list when the result arrives.
            RestoreInternalDatabaseActivity.skipReload = true;
            ActivityCompat.requestPermissions(this, new String
                    []{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.tabThree);
        }else {
            // Redrawing the row brings back the item that the swipe moved off the screen.
            adapter.notifyItemChanged(position);
        }
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Example: swiping row 2 passes 2 and this listener to the dialog, and the answer arrives
        // as onDeleteConfirmed(confirmed, 2).
        AppUtils.showYesNoDialog(context, getResources().getString(R.string.alert), getResources().getString(R.string.delete_database_dialog_message), R.drawable.ic_alert,position,this);
    }

    @Override
    public void onBackupsLoaded(String errorMessage, List<FileInfo> backups, boolean failed) {
        // An empty errorMessage means the load succeeded. Any other text is an error and is shown as-is.
        if(errorMessage.equals("")) {
            // With no error text, failed true means nothing was found: the placeholder image and a
            // toast are shown, and the list stays as cleared.
            if (!failed) {
                // Appends, which relies on onResume or onFileDeleted having cleared fileList
                // first.
                fileList.addAll(backups);
                adapter.notifyDataSetChanged();
                ivDefListImg.setVisibility(View.GONE);
            }else{
                ivDefListImg.setVisibility(View.VISIBLE);
                AppUtils.showToast(context,getResources().getString(R.string.no_backup_file_found));
            }
        }else {
            AppUtils.showToast(context,errorMessage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_internal_database);
        databaseFolder = new FileInfo();
        // The folder path travels in the versionName field and is handed to BackupListTask as
        // the folder to list.
        databaseFolder.setFilePath(AppUtils.getBackupDirectoryPath());
        // Binding must come before setupRecyclerView, because rvList is null until then.
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, context.getResources().getString(R.string.restore_backup), true, false);
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Every check must hold: a non-empty result, write-storage as the first permission,
        // granted, and request code Constants.tabThree as sent by onDeleteConfirmed. A cancelled
        // request with empty arrays goes to the else branch.
        if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == Constants.tabThree) {
            // The position is passed along so onFileDeleted can redraw that row if deletion fails.
            new FileDeleteTask(context,fileList.get(selectedPosition).getFilePath(),selectedPosition,this).execute();
        } else {
            // The swiped row is drawn again, since its file stays.
            adapter.notifyItemChanged(selectedPosition);
            Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!skipReload) {
            fileList.clear();
            adapter.notifyDataSetChanged();
            new BackupListTask(context, databaseFolder,
                    this).execute();
        }
        // Reset after the check, so one permission round skips exactly one reload.
        skipReload = false;
    }

    @Override
    public void onFileDeleted(String errorMessage, int position) {
        if(errorMessage.equals("")) {
            // On success the list is rebuilt from disk instead of removing a single row.
            fileList.clear();
            adapter.notifyDataSetChanged();
            new BackupListTask(context, databaseFolder, this).execute();
        }else {
            AppUtils.showToast(context, errorMessage);
            // The file stays, so its swiped row is drawn again.
            adapter.notifyItemChanged(position);
        }
    }
}
