/*
 * Shows the user's blood pressure readings in a list where a left swipe asks to delete. The
 * floating button opens the add screen, sometimes behind an interstitial ad, and a menu item
 * exports a date range to a spreadsheet. A single records list is shared with the adapter:
 * onResume clears it and PressureLoadTask's callback appends to it, while a delete removes one
 * entry by the position that travelled from the swipe through the confirm dialog and the delete
 * task. Export needs the storage permission first, then either the purchase check through
 * BillingManager or the range dialog whose callback starts a ranged load.
 */
package com.melriria.bloodglucosetracker.sugar.activities.lists;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodPressureAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.App;
import com.melriria.bloodglucosetracker.sugar.utils.AdsHelper;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExportDialog;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExporter;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.BloodPressureSwipeCallback;

import app.adapter.BloodPressureListAdapter;
import app.api.ExcelExportListener;
import app.api.DeleteConfirmListener;
import app.api.bloodpressure.BloodPressureDeleteListener;
import app.api.bloodpressure.BloodPressureListListener;
import app.model.entry.BloodPressure;
import app.tasks.pressure.PressureDeleteTask;
import app.tasks.pressure.PressureLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodPressureListActivity extends BaseActivity implements BloodPressureListListener,
        BloodPressureSwipeCallback.BloodPressureSwipeListener, DeleteConfirmListener, BloodPressureDeleteListener, ExcelExportListener {

    //region Variables
    @BindView(R.id.iv_def_list_img)
    @SuppressLint("NonConstantResourceId") ImageView ivDefListImg;
    @BindView(R.id.rv_list)
    @SuppressLint("NonConstantResourceId") RecyclerView rvList;
    @BindView(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId") FloatingActionButton floatingBtnAdd;
    /**
     * Backing list for the adapter, made once in setupList. Adapter positions from swipes and
     * deletes index straight into it.
     */
    ArrayList<BloodPressure> records;
    BloodPressureListAdapter adapter;
    /**
     * Built only when an export is attempted without the purchase flag. It is closed and cleared
     * in onStop.
     */
    BillingManager exporter;
    /**
     * Raised before the permission request so onResume, which runs again after the permission
     * dialog, leaves the list alone that one time.
     */
    boolean exportPending = false;
    //endregion

    //region DeleteConfirmListener
    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        // True deletes the reading at position by its id, with the outcome reported to
        // onBloodPressureDeleted. False rebinds the row so the swiped item reappears.
        if (confirmed)
            new PressureDeleteTask(context, records.get(position).getId(), position, this).execute();
        else
            adapter.notifyItemChanged(position);
    }
    //endregion

    //region BloodPressureDeleteListener
    @Override
    public void onBloodPressureDeleted(String errorMessage, int position) {
        if (errorMessage.equals("")) {
            // Removing from the list first keeps the adapter's item count correct when
            // notifyItemRemoved animates. The position is the one onDeleteConfirmed passed to
            // PressureDeleteTask.
            records.remove(position);
            adapter.notifyItemRemoved(position);
            // With the last row gone the placeholder image shows again, and no row is left to refresh.
            if (records.isEmpty()) ivDefListImg.setVisibility(View.VISIBLE);
            else adapter.notifyItemChanged(records.size() - 1);
        } else AppUtils.showToast(context, errorMessage);
    }
    //endregion

    //region ExcelExportListener
    @Override
    public void exportToExcel(File file, String folderName, Date dateStart, Date dateEnd) {
        // Loads readings between dateStart and dateEnd for export. The result goes to onBloodPressuresExported,
        // leaving the visible list unchanged.
        new PressureLoadTask(context, true, dateStart, dateEnd, file, folderName, false, true, this).execute();
    }
    //endregion

    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_list);
        // Must come before setupList, which uses rvList.
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.blood_pressure), true,
                false);
        AdsHelper.loadBannerAd(context, null);
        // Creates records and adapter before the first onResume clears them.
        setupList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.xmlmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.export_excel_menu:
                exportPending = true;
                // Request code 2 links this request to the check in onRequestPermissionsResult,
                // where the export flow continues.
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 2);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 2) {
            // Any of three cases counts as a refusal: an empty result, as when the request was
            // interrupted, a first permission other than storage, or a denied grant.
            if (grantResults.length == 0 || !permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(context, context.getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT).show();
            else {
                // The purchase flag decides the path. With it, the range dialog opens only if at
                // least one reading is on screen; without it, the purchase check runs instead of
                // any export.
                if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
                    if (records.size() >= 1)
                        new ExcelExportDialog(context, Constants.pressureSheetLabel, this);
                    else
                        AppUtils.showToast(context, getResources().getString(R.string.no_record_found));
                } else {
                    // Reused while the activity stays visible. After onStop sets it to null, the
                    // next export builds a new manager.
                    if (exporter == null)
                        exporter = new BillingManager(context);
                    exporter.verifyInAppPurchase();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onBloodPressuresLoaded appends, so the list is emptied first. Otherwise each resume would
        // duplicate the rows.
        if (!exportPending) {
            records.clear();
            // Tells the adapter at once that the list is empty, so no stale positions are drawn
            // while PressureLoadTask runs.
            adapter.notifyDataSetChanged();
            new PressureLoadTask(context, this).execute();
        }
        // Cleared whether or not the reload was skipped, so only the one resume after the
        // permission dialog is affected.
        exportPending = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the billing connection each time the activity stops being visible.
        if (exporter != null) {
            exporter.endBillingConnection();
            exporter = null;
        }
    }
    //endregion

    //region CustomMethods
    private void setupList() {
        records = new ArrayList<>();
        adapter = new BloodPressureListAdapter(context, records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        rvList.setAdapter(adapter);
        BloodPressureSwipeCallback callback;
        // Swipes only to the LEFT and never drags, so rows cannot be reordered and a leftward
        // swipe is the one gesture that reaches onSwiped.
        callback = new BloodPressureSwipeCallback(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(callback).attachToRecyclerView(rvList);
    }

    private void openAddEditWithAd(Class<?> c) {
        // Opens the add screen immediately for purchased users or when appCounter is not a
        // multiple of adInterval. If adInterval were 3, counts 1 and 2 go straight through and
        // count 3 reaches the ad branch.
        if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)
                || App.appCounter % AdsHelper.adInterval != 0) {
            startActivity(new Intent(context, c));
            App.appCounter++;
        } else {
            // A loaded ad is shown and the screen waits for onAdClosed. An ad that is not loaded
            // triggers a fresh load while the screen opens right away.
            if (App.interstitialAd.isLoaded())
                App.interstitialAd.show();
            else {
                App.loadInterstitialAd(context);
                startActivity(new Intent(context, c));
                App.appCounter++;
            }
            // Replaces whatever listener the shared App.interstitialAd had. On close it loads the
            // next ad before opening class c and counting the opening.
            App.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    App.loadInterstitialAd(context);
                    startActivity(new Intent(context, c));
                    App.appCounter++;
                }
            });
        }
    }
    //endregion

    //region OnClickMethods
    @OnClick(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId") public void onViewClicked() {
        openAddEditWithAd(BloodPressureAddEditActivity.class);
    }
    //endregion

    //region BloodPressureListListener
    @Override
    public void onBloodPressuresExported(String errorMessage, List<BloodPressure> bloodPressures, File file, String folderName, boolean empty) {
        // An empty errorMessage means success. The sheet is written to file under folderName only when
        // readings exist in the range.
        if (errorMessage.equals(""))
            if (!empty)
                ExcelExporter.writeBloodPressureSheet(context, bloodPressures, file, folderName);
            else
                AppUtils.showToast(context, getResources().getString(R.string.no_record_found));
        else AppUtils.showToast(context, errorMessage);
    }
    //endregion

    //region BloodPressureSwipeListener
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int adapterPos) {
        // Deletion waits for the yes/no dialog, which carries adapterPos back to
        // onDeleteConfirmed.
        AppUtils.showYesNoDialog(context, getResources().getString(R.string.alert),
                getResources().getString(R.string.are_you_sure_to_delete),
                R.drawable.ic_alert, adapterPos, this);
    }
    //endregion

    //region BloodPressureListListener
    @Override
    public void onBloodPressuresLoaded(String errorMessage, List<BloodPressure> bloodPressures, boolean empty) {
        // An empty errorMessage means success. Readings are appended to the list onResume cleared,
        // and the placeholder image is hidden once there is data and shown when the load found
        // none.
        if (errorMessage.equals(""))
            if (!empty) {
                records.addAll(bloodPressures);
                adapter.notifyDataSetChanged();
                ivDefListImg.setVisibility(View.GONE);
            } else ivDefListImg.setVisibility(View.VISIBLE);
        else AppUtils.showToast(context, errorMessage);
    }
    //endregion

}
