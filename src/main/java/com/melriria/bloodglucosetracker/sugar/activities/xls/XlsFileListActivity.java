/*
 * Shows the files of one folder, which arrives in the intent as a FileInfo, and lets the user
 * delete one by swiping its row left. On each resume, unless skipReload is set, the list is
 * cleared and an XlsFileListTask runs; onFilesLoaded appends its result. A confirmed swipe stores
 * the row in the static selectedPosition and asks for write-storage permission with code
 * Constants.tabThree. A granted result starts a FileDeleteTask, and onFileDeleted then removes the
 * row. The permission handler also opens or shares the file at selectedPosition when read-storage
 * is granted under Constants.tabOne or Constants.tabTwo.
 */
package com.melriria.bloodglucosetracker.sugar.activities.xls;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.XlsFileSwipeCallback;

import app.adapter.XlsFileListAdapter;
import app.api.DeleteConfirmListener;
import app.api.file.FileDeleteListener;
import app.api.file.FileListListener;
import app.file.task.FileDeleteTask;
import app.file.task.XlsFileListTask;
import app.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XlsFileListActivity extends BaseActivity implements FileListListener, DeleteConfirmListener,
        FileDeleteListener, XlsFileSwipeCallback.XlsFileSwipeListener {
    /**
     * Read from the intent in onCreate. Its file name becomes the toolbar title, and the object is
     * handed to each XlsFileListTask.
     */
    FileInfo folderModel;
    XlsFileListAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and each change is followed by a notify
     * call.
     */
    ArrayList<FileInfo> fileList;
    @BindView(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnAdd;
    @BindView(R.id.rv_list)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvList;
    /**
     * Static so it is still known when the permission result arrives. It is written by
     * onDeleteConfirmed and read by all three granted branches of onRequestPermissionsResult.
     */
    public static int selectedPosition = 1;
    // Set while a permission request is pending so onResume does not reload the list.
    public static boolean skipReload;

    /**
     * Only left swipes are enabled, and each one reaches onSwiped with the row's position.
     */
    private void setupRecyclerView() {
        fileList = new ArrayList<>();
        adapter = new XlsFileListAdapter(context, fileList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
        XlsFileSwipeCallback simpleItemTouchCallback = new XlsFileSwipeCallback(0, ItemTouchHelper.LEFT, this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
    }

    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        // Set first so that a later permission result or the cancel redraw uses this row.
        XlsFileListActivity.selectedPosition = position;
        if (confirmed){
            // Keeps onResume, which runs again after the permission dialog, from clearing fileList
            // before the result reads fileList.get(selectedPosition).
            XlsFileListActivity.skipReload = true;
            ActivityCompat.requestPermissions(this, new String
                    [] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, Constants.tabThree);
        }else {
            // Cancelling redraws the row that the swipe pushed off the screen.
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The position and this listener go to the dialog, and the answer returns through
        // onDeleteConfirmed.
        AppUtils.showYesNoDialog(context, getResources().getString(R.string.alert),
                getResources().getString(R.string.are_you_sure_to_delete), R.drawable.ic_alert, position,this);
    }

    @Override
    public void onFilesLoaded(String errorMessage, List<FileInfo> files, boolean empty) {
        if(errorMessage.equals("")) {
            // Here empty true means nothing was found: only a toast is shown and the list stays
            // empty.
            if(!empty) {
                // Appends, which relies on onResume having cleared the list first.
                fileList.addAll(files);
                adapter.notifyDataSetChanged();
            }else{
                AppUtils.showToast(context,getResources().getString(R.string.no_file_found));
            }
        }else {
            AppUtils.showToast(context,errorMessage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xls_file_list);
        // Callers must put an FileInfo under "XlsFileFolderModel". Its packageName becomes the
        // toolbar title, and it is passed to XlsFileListTask.
        folderModel = (FileInfo) getIntent().getSerializableExtra("XlsFileFolderModel");
        ButterKnife.bind(this);
        // The extra must be present, since folderModel is dereferenced here.
        AppUtils.setupToolbar(context,folderModel.getFileName(),true,false);
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The branches differ only in the permission name and request code, and the first match
        // wins: read plus tabOne opens the file, read plus tabTwo shares it, and write plus
        // tabThree deletes it. Anything else, including an empty result, falls to the last branch.
        if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == Constants.tabOne) {
            File file = new File(fileList.get(selectedPosition).getFilePath());
            AppUtils.openExcelFile(context,file);
        } else if(grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == Constants.tabTwo) {
            File file = new File(fileList.get(selectedPosition).getFilePath());
            AppUtils.shareFile(context,file);
        } else if(grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && requestCode == Constants.tabThree) {
            // The position travels with the task and comes back in onFileDeleted.
            new FileDeleteTask(context,fileList.get(selectedPosition).getFilePath(),selectedPosition,this).execute();
        } else
            {
            // The swiped row is drawn again, since its file stays.
            adapter.notifyItemChanged(selectedPosition);
            Toast.makeText(context, "Permission denied ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!skipReload) {
            // Cleared first because onFilesLoaded appends. Otherwise each return to this screen
            // would duplicate the rows.
            fileList.clear();
            adapter.notifyDataSetChanged();
            new XlsFileListTask(context, folderModel,
                    this).execute();
        }
        // Reset after the check, so the flag skips only one resume.
        skipReload = false;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.floating_btn_add})
    public void onViewClicked() {
    }

    @Override
    public void onFileDeleted(String errorMessage, int position) {
        if(errorMessage.equals("")) {
            // Example: with three rows, deleting row 1 removes it, and notifyItemRemoved(1)
            // animates the removal. The size is now 2, so notifyItemChanged(1) redraws the new
            // last row.
            fileList.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemChanged(fileList.size()-1);
        }else {
            AppUtils.showToast(context, errorMessage);
            // The file stays, so its swiped row is drawn again.
            adapter.notifyItemChanged(position);
        }
    }
}
