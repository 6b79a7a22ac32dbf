/*
 * Reloads all medication entries into records on each onResume through MedicationLoadTask and
 * onMedicationsLoaded, skipping only the resume that follows an export request. Deleting carries
 * the row's index from onSwiped through the yes/no dialog and MedicationDeleteTask to
 * onMedicationDeleted, which removes that same index. Export needs the storage permission. A date
 * range picked in ExcelExportDialog is loaded separately and written in onMedicationsExported.
 * Non-purchasers instead get a BillingManager purchase check that stays open until onDestroy.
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
import com.melriria.bloodglucosetracker.sugar.activities.adding.MedicationAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AdsHelper;
import com.melriria.bloodglucosetracker.sugar.utils.App;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExportDialog;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExporter;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.BloodSugarSwipeCallback;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.MedicationSwipeCallback;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.TagSwipeCallback;

import app.adapter.MedicationListAdapter;
import app.api.ExcelExportListener;
import app.api.DeleteConfirmListener;
import app.api.medication.MedicationDeleteListener;
import app.api.medication.MedicationListListener;
import app.model.entry.Medication;
import app.medication.MedicationDeleteTask;
import app.medication.MedicationLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists medication entries. Swiping a row left asks for confirmation before the entry is deleted.
 * Purchasers can export the entries to a sheet. The load and delete tasks report back through the
 * medication listener interfaces implemented here.
 */
public class MedicationListActivity extends BaseActivity implements TagSwipeCallback.TagSwipeListener,
        BloodSugarSwipeCallback.BloodSugarSwipeListener,
        DeleteConfirmListener,
        MedicationListListener,
        MedicationDeleteListener,
        MedicationSwipeCallback.MedicationSwipeListener,
        ExcelExportListener
{
    @BindView(R.id.rv_list)
    @SuppressLint("NonConstantResourceId")
    RecyclerView rvList;
    @BindView(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId")
    FloatingActionButton floatingBtnAdd;
    @BindView(R.id.iv_def_list_img)
    @SuppressLint("NonConstantResourceId")
    ImageView ivDefListImg;

    /**
     * Handed to MedicationListAdapter by reference in setupRecyclerView, so adapter notifications
     * must follow each change to it.
     */
    ArrayList<Medication> records;
    MedicationListAdapter adapter;
    /**
     * Built only for a non-purchaser's export request and released in onDestroy, so it outlives
     * trips to other screens.
     */
    BillingManager exporter;
    /**
     * Raised by the export item. The next onResume skips its clear and reload and lowers it again.
     */
    boolean exportRequested=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind finds the views, and setupRecyclerView
        // uses rvList, so this order is required.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_list);
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.medication), true, false);
        AdsHelper.loadBannerAd(context, null);
        setupRecyclerView();
    }

    /**
     * Creates records as well as the adapter, and the load and delete callbacks depend on both.
     */
    private void setupRecyclerView(){
        records=new ArrayList<>();
        adapter = new MedicationListAdapter(context, records);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
        //attaching helper so we can delete our entry
        MedicationSwipeCallback simpleCallback = new MedicationSwipeCallback(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(rvList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // onOptionsItemSelected handles only home and export_excel_menu; any other item from
        // xmlmenu goes to the superclass.
        getMenuInflater().inflate(R.menu.xmlmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(exporter!=null){
            exporter.endBillingConnection();
            exporter=null;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.export_excel_menu:
                // Only flags the request and asks for WRITE_EXTERNAL_STORAGE with code 2;
                // onRequestPermissionsResult decides what happens next.
                exportRequested=true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // Looks at the first permission and result only, matching the one permission
            // requested. An empty result array is treated as denied.
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A missing preference reads as false, which routes to the purchase check.
                if(AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase",false)){
                    // Checks the on-screen list, not the export range, which is checked later in
                    // onMedicationsExported.
                    if(records.size()>=1){
                        new ExcelExportDialog(context, Constants.medicationSheetLabel,this);
                    }else{
                        AppUtils.showToast(context,getResources().getString(R.string.no_record_found));
                    }
                }else{
                    if(exporter==null){
                        exporter=new BillingManager(context);
                    }
                    exporter.verifyInAppPurchase();
                }

            } else {
                Toast.makeText(context, context.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!exportRequested){
            // The list is cleared before every reload because onMedicationsLoaded appends with
            // addAll. Skipping the clear would duplicate entries.
            records.clear();
            adapter.notifyDataSetChanged();
            // Results arrive in onMedicationsLoaded, which adds them to the just-cleared list.
            new MedicationLoadTask(context, this).execute();
        }
        // Lowered on every resume, so an export request skips exactly one reload.
        exportRequested=false;
    }

    /**
     * Opens targetClass, routing non-purchasers through an interstitial when App.appCounter modulo
     * AdsHelper.adInterval is 0. With an interval of 4, counts 1 to 3 open directly and count 4
     * takes the ad path. The count is static on App and shared with other screens.
     */
    private void startActivityWithAd(final Class<?> targetClass){
        if(AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase",false)||App.appCounter % AdsHelper.adInterval !=0){
            startActivity(new Intent(context, targetClass));
            App.appCounter++;
        }else{
            // With an ad ready, the screen waits for onAdClosed. Without one, a load is requested
            // and the screen opens now, advancing the counter.
            if (App.interstitialAd.isLoaded()) {
                App.interstitialAd.show();
            }else{
                App.loadInterstitialAd(context);
                startActivity(new Intent(context, targetClass));
                App.appCounter++;
            }
            // Installed on the shared ad in both branches. On close it preloads another ad, opens
            // targetClass and moves the counter on.
            App.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    App.loadInterstitialAd(context);
                    startActivity(new Intent(context, targetClass));
                    App.appCounter++;
                }
            });
        }

    }

    @OnClick(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked() {
        startActivityWithAd(MedicationAddEditActivity.class);
    }

    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        // True deletes the entry at position, found by its id. False redraws the row
        // so the swiped item slides back.
        if(confirmed){
            // The id is read from records now, and position travels with the task so
            // onMedicationDeleted removes the matching row.
            new MedicationDeleteTask(context,records.get(position).getId(),position,this).execute();
        }else{
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * empty decides between filling the list and showing the placeholder. An error message only
     * raises a toast, leaving records empty as onResume left it.
     */
    @Override
    public void onMedicationsLoaded(String errorMessage, List<Medication> medications, boolean empty) {
        // An empty errorMessage string means the load succeeded.
        if (errorMessage.equals("")) {
            if (!empty) {
                records.addAll(medications);
                adapter.notifyDataSetChanged();
                ivDefListImg.setVisibility(View.GONE);
            }else{
                ivDefListImg.setVisibility(View.VISIBLE);
            }
        }else{
            AppUtils.showToast(context,errorMessage);
        }
    }

    /**
     * Removal from records and the adapter uses the swiped index, then the new last row is
     * redrawn. With four rows, deleting index 0 leaves three and redraws index 2.
     */
    @Override
    public void onMedicationDeleted(String errorMessage, int position) {
        if (errorMessage.equals("")) {
            records.remove(position);
            adapter.notifyItemRemoved(position);
            // With the last row gone the placeholder image shows again, and no row is left to refresh.
            if (records.isEmpty()) ivDefListImg.setVisibility(View.VISIBLE);
            else adapter.notifyItemChanged(records.size() - 1);
        }else{
            AppUtils.showToast(context,errorMessage);
        }

    }

    @Override
    public void exportToExcel(File file, String folderName, Date dateStart, Date dateEnd) {
        // Loads only the chosen date range. The result arrives in onMedicationsExported.
        new MedicationLoadTask(context,true,dateStart,dateEnd,file,folderName,false,true,this).execute();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The swipe only opens the yes/no dialog. Deletion waits for the answer in
        // onDeleteConfirmed.
        AppUtils.showYesNoDialog(context,getResources().getString(R.string.alert),getResources().getString(R.string.are_you_sure_to_delete),R.drawable.ic_alert,position,this);
    }

    /**
     * When the date-filtered set is not empty, it is written to file under folderName as returned
     * with the result. An empty range only shows no_record_found.
     */
    @Override
    public void onMedicationsExported(String errorMessage, List<Medication> medications, File file, String folderName, boolean empty) {
        if(errorMessage.equals("")){
            if (!empty) {
                // medications holds the date-filtered export set, not the on-screen list.
                ExcelExporter.writeMedicationSheet(context, medications, file, folderName);
            }else {
                AppUtils.showToast(context, getResources().getString(R.string.no_record_found));
            }
        }else{
            AppUtils.showToast(context,errorMessage);
        }
    }
}
