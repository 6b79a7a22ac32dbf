/*
 * Lists the folders found by FolderScanTask through XlsFolderListAdapter. Every resume clears the
 * list and starts a new scan, and onFilesLoaded appends the folders it finds. If the scan finds
 * none, a toast is shown and the screen closes through onBackPressed. Error text is shown as a
 * toast, and the list stays empty.
 */
package com.melriria.bloodglucosetracker.sugar.activities.xls;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import app.adapter.XlsFolderListAdapter;
import app.api.file.FileListListener;
import app.file.task.FolderScanTask;
import app.model.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class XlsFolderListActivity extends BaseActivity implements FileListListener{
    /**
     * The adapter holds this same list, so it is only cleared or appended to, and each change is
     * followed by a notify call.
     */
    ArrayList<FileInfo> folderList;
    XlsFolderListAdapter adapter;
    @BindView(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnAdd;
    @BindView(R.id.rv_list)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvList;

    /**
     * No ItemTouchHelper is attached, so rows here cannot be swiped.
     */
    private void setupRecyclerView() {
        folderList = new ArrayList<>();
        adapter = new XlsFolderListAdapter(context, folderList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
    }

    @Override
    public void onFilesLoaded(String errorMessage, List<FileInfo> files, boolean empty) {
        if (errorMessage.equals("")) {
            // Here empty true means no folders were found.
            if (!empty) {
                folderList.addAll(files);
                adapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(context, getResources().getString(R.string.no_file_found));
                // Closing right away returns the user to the previous screen instead of leaving an
                // empty list.
                onBackPressed();
            }
        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xls_folder_list);
        // Must run before setupRecyclerView, which needs rvList bound.
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.please_select_folder), true, false);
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
    protected void onResume() {
        super.onResume();
        // A full rescan runs on every resume. Clearing first keeps onFilesLoaded's append from
        // duplicating folders.
        folderList.clear();
        adapter.notifyDataSetChanged();
        // The task reports back to onFilesLoaded through this listener.
        new FolderScanTask(context, this).execute();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.floating_btn_add})
    public void onViewClicked() {

    }
}
