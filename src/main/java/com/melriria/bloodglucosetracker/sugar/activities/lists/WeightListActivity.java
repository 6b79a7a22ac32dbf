/*
 * Shows the stored weight entries in a list and lets a left swipe delete one after a yes/no
 * dialog. It also opens the add screen, sometimes behind an interstitial ad, and exports a date
 * range to a spreadsheet. Entries are loaded by WeightListLoadTask on each resume into the records
 * list that the adapter displays, and the task reports back through onWeightsLoaded. A delete
 * passes the row position from the swipe to the dialog, then to WeightDeleteTask, then to
 * onWeightDeleted. An export passes from the menu to the storage permission request, the purchase
 * check, ExcelExportDialog, a second load task and finally onWeightsExported.
 */
package com.melriria.bloodglucosetracker.sugar.activities.lists;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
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
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.activities.adding.WeightAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.App;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.AdsHelper;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExportDialog;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExporter;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.BloodSugarSwipeCallback;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.TagSwipeCallback;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.WeightSwipeCallback;

import app.adapter.WeightListAdapter;
import app.api.ExcelExportListener;
import app.api.DeleteConfirmListener;
import app.api.weight.WeightDeleteListener;
import app.api.weight.WeightListListener;
import app.model.entry.Weight;
import app.weight.task.WeightDeleteTask;
import app.weight.task.WeightListLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeightListActivity extends BaseActivity implements TagSwipeCallback.TagSwipeListener, BloodSugarSwipeCallback.BloodSugarSwipeListener, DeleteConfirmListener, WeightSwipeCallback.WeightSwipeListener, WeightListListener, WeightDeleteListener, ExcelExportListener {
    @BindView(R.id.iv_def_list_img)
    @SuppressLint("NonConstantResourceId")
    ImageView ivDefListImg;
    @BindView(R.id.rv_list)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvList;
    @BindView(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnAdd;
    /**
     * Backing list handed to the adapter. It is changed in place, and each change is followed by a
     * matching notify call on the adapter.
     */
    ArrayList<Weight> records;
    WeightListAdapter adapter;
    /**
     * Created on the first export attempt by a user without the purchase flag. onStop ends and
     * nulls it, so the next attempt builds a fresh one.
     */
    BillingManager exportHelper;
    /**
     * Set just before the storage permission request so that the resume following the permission
     * dialog does not clear and reload the list.
     */
    boolean skipNextReload = false;

    /**
     * Must run after ButterKnife.bind because it uses rvList. Drag directions are 0 and only a
     * left swipe is enabled, and the swipe callback reports to this activity's onSwiped.
     */
    private void initRecyclerView() {
        records = new ArrayList<>();
        adapter = new WeightListAdapter(context, records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(WeightListActivity.this);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
        WeightSwipeCallback swipeCallback = new WeightSwipeCallback(0, ItemTouchHelper.LEFT, WeightListActivity.this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
    }

    /**
     * Opens subClass, showing an interstitial ad first on every adInterval-th navigation for users
     * without the purchase flag. For example, with adInterval 3 and appCounter 6, 6 % 3 == 0 so
     * the ad path is taken, while at 7 the screen opens directly. Each path that starts the
     * activity adds one to appCounter.
     */
    private void startActivityWithAd(final Class<?> subClass) {
        if (!AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
            if (App.appCounter % AdsHelper.adInterval == 0) {
                // When the ad is ready, the screen is not started here. The listener set below
                // starts it when the ad is closed.
                if (App.interstitialAd.isLoaded()) {
                    App.interstitialAd.show();
                } else {
                    App.loadInterstitialAd(context);
                    Intent intent = new Intent(context, subClass);
                    startActivity(intent);
                    App.appCounter += 1;
                }
                App.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Requests the next ad before navigating, so one can be ready at the next
                        // ad turn.
                        App.loadInterstitialAd(context);
                        Intent intent = new Intent(context, subClass);
                        startActivity(intent);
                        App.appCounter += 1;
                    }
                });
            } else {
                Intent intent = new Intent(context, subClass);
                startActivity(intent);
                App.appCounter += 1;
            }
        } else {
            Intent intent = new Intent(context, subClass);
            startActivity(intent);
            App.appCounter += 1;
        }
    }

    /**
     * Receives the yes/no result of the delete dialog. Yes deletes the record by its id and
     * passes the row position through. No rebinds the row so the swiped-away item is drawn back in
     * place.
     */
    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        if (confirmed) {
            // The id is read now, at the confirmed position, and the same position is handed back
            // so onWeightDeleted removes that row.
            new WeightDeleteTask(context, records.get(position).getId(), position, this).execute();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onWeightDeleted(String errorMessage, int position) {
        // A blank message means the delete succeeded. Only then is the row removed from both
        // records and the adapter.
        if (errorMessage.equals("")) {
            records.remove(position);
            adapter.notifyItemRemoved(position);
            // With the last row gone the placeholder image shows again, and no row is left to refresh.
            if (records.isEmpty()) ivDefListImg.setVisibility(View.VISIBLE);
            else adapter.notifyItemChanged(records.size() - 1);
        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }

    @Override
    public void exportToExcel(File file, String folderName, Date dateStart, Date dateEnd) {
        // Loads the records in the chosen date range for export. The result arrives in
        // onWeightsExported, not onWeightsLoaded.
        new WeightListLoadTask(context, true, dateStart, dateEnd, file, folderName, false, true, this).execute();
    }

    @Override
    public void onWeightsExported(String errorMessage, List<Weight> weights, File file, String folderName, boolean empty) {
        // An empty errorMessage with no records shows a toast instead of writing an empty sheet.
        if (errorMessage.equals("")) {
            if (!empty) {
                ExcelExporter.writeWeightSheet(context, weights, file, folderName);
            } else {
                AppUtils.showToast(context, getResources().getString(R.string.no_record_found));
            }
        }else {
            AppUtils.showToast(context,errorMessage);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir, int adapterPosition) {
        // Deletion waits for the dialog. adapterPosition is handed back in onDeleteConfirmed.
        AppUtils.showYesNoDialog(context, getResources().getString(R.string.alert), getResources().getString(R.string.are_you_sure_to_delete), R.drawable.ic_alert, adapterPosition, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_list);
        // Binds the annotated view fields that initRecyclerView and the placeholder logic below
        // depend on.
        ButterKnife.bind(this);

        AppUtils.setupToolbar(context, getResources().getString(R.string.weight), true, false);

        AdsHelper.loadBannerAd(context, null);
        initRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu holding the export entry handled in onOptionsItemSelected.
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
                skipNextReload = true;
                String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                // Request code 2 must match the case handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(WeightListActivity.this, permissions, 2);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // Export goes ahead only when the first requested permission is the storage one
                // and it was granted. An empty result, which Android gives when the request is
                // interrupted, falls to the denial toast.
                if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With the purchase flag set, the export dialog opens only if at least one
                    // record is currently loaded. The dialog later calls exportToExcel with the
                    // chosen range.
                    if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
                        if (records.size() >= 1) {
                            new ExcelExportDialog(context, Constants.weightSheetLabel, this);
                        } else {
                            AppUtils.showToast(context, getResources().getString(R.string.no_record_found));
                        }
                    } else {
                        // Without the flag, a purchase check is started instead and no export
                        // dialog appears from this path.
                        if (exportHelper == null) {
                            exportHelper = new BillingManager(context);
                        }
                        exportHelper.verifyInAppPurchase();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is cleared before reloading because onWeightsLoaded appends to it.
        // Without the clear, every resume would duplicate the rows.
        if (!skipNextReload) {
            records.clear();
            adapter.notifyDataSetChanged();
            new WeightListLoadTask(context, this).execute();
        }
        // Reset on every resume, so only the one resume after the permission request is skipped.
        skipNextReload = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the billing connection when the screen leaves view and drops the helper, so
        // onRequestPermissionsResult creates a new one next time.
        if (exportHelper != null) {
            exportHelper.endBillingConnection();
            exportHelper = null;
        }
    }

    @OnClick({R.id.floating_btn_add})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked() {
        // Goes through the ad logic rather than starting the add screen directly, so this tap
        // counts toward appCounter.
        startActivityWithAd(WeightAddEditActivity.class);
    }

    @Override
    public void onWeightsLoaded(String errorMessage, List<Weight> weights, boolean empty) {
        // An empty result shows the placeholder and leaves records as onResume cleared it. A
        // non-empty result is appended, which is why onResume clears first.
        if (errorMessage.equals("")) {
            if (!empty) {
                records.addAll(weights);
                adapter.notifyDataSetChanged();
                ivDefListImg.setVisibility(View.GONE);
            } else {
                ivDefListImg.setVisibility(View.VISIBLE);
            }
        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }
}
