/*
 * Keeps the stored blood sugar readings in records, shown through BloodSugarListAdapter, and
 * reloads them from scratch on each onResume via SugarLoadTask and onBloodSugarsLoaded. A left
 * swipe goes through onSwiped, a yes/no dialog and onDeleteConfirmed to SugarDeleteTask, whose
 * answer in onBloodSugarDeleted removes the row by its index in records. The export item asks for
 * storage permission. After a grant, purchasers reach ExcelExportDialog, whose exportToExcel runs
 * a date-ranged SugarLoadTask ending in onBloodSugarsExported, while other users start a
 * BillingManager purchase check. The activity is the listener for each of these tasks and dialogs,
 * so every result comes back to this one instance.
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
import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodSugarAddEditEditActivity;
import com.melriria.bloodglucosetracker.sugar.activities.settings.BloodSugarSettingsActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AdsHelper;
import com.melriria.bloodglucosetracker.sugar.utils.App;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExportDialog;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExporter;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.BloodSugarSwipeCallback;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.TagSwipeCallback;

import app.adapter.BloodSugarListAdapter;
import app.api.ExcelExportListener;
import app.api.DeleteConfirmListener;
import app.api.bloodsugar.BloodSugarDeleteListener;
import app.api.bloodsugar.BloodSugarListListener;
import app.model.entry.BloodSugar;
import app.tasks.sugar.SugarDeleteTask;
import app.tasks.sugar.SugarLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodSugarListActivity extends BaseActivity implements TagSwipeCallback.TagSwipeListener,
        BloodSugarListListener,
        BloodSugarSwipeCallback.BloodSugarSwipeListener,
        BloodSugarDeleteListener,
        DeleteConfirmListener, ExcelExportListener {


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
     * Shared by reference with the adapter, so each change here is followed by the matching notify
     * call; created in setupRecyclerView.
     */
    ArrayList<BloodSugar> records;
    BloodSugarListAdapter adapter;
    /**
     * Set when the export item asks for permission. The next onResume then keeps the list instead
     * of clearing and reloading it, and resets the flag.
     */
    boolean exportRequested=false;
    /**
     * Created only when a user without the purchase flag asks to export, and ended and dropped in
     * onStop.
     */
    BillingManager exporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must precede ButterKnife.bind, which looks the views up in that layout,
        // and setupRecyclerView needs rvList, so it runs last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar_list);
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.blood_sugar), true, false);
        AdsHelper.loadBannerAd(context, null);
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bloodsugarlistmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(context, BloodSugarSettingsActivity.class));
                return true;
            // Nothing is exported here. The item only raises exportRequested and asks for
            // WRITE_EXTERNAL_STORAGE with request code 2, and the outcome is decided in
            // onRequestPermissionsResult.
            case R.id.export_excel_menu: {
                exportRequested=true;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // Only the first entry of each array is checked, matching the single permission asked
            // for. An empty grantResults counts as a denial and shows the permission_denied toast.
            if (grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The purchase flag comes from preferences and defaults to false, so a missing key
                // sends the user to the purchase check.
                if(AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase",false)){
                    // Counts the readings on screen, not those in the range chosen later; an empty
                    // range is reported by onBloodSugarsExported instead.
                    if(records.size()>=1){
                        new ExcelExportDialog(context,Constants.sugarSheetLabel,this);
                    }else{
                        AppUtils.showToast(context,getResources().getString(R.string.no_record_found));
                    }
                }else{
                    // An open BillingManager is reused, so repeated export taps before onStop
                    // share one connection.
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
        // The list is cleared before every reload because onBloodSugarsLoaded appends with addAll.
        // Skipping the clear would duplicate every entry on each return to this screen.
        if(!exportRequested){
            records.clear();
            adapter.notifyDataSetChanged();
            new SugarLoadTask(context, this).execute();
        }
        // Cleared every time, so only the one resume after an export request skips the reload.
        exportRequested=false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // close the billing connection if one was opened
        if(exporter!=null){
            exporter.endBillingConnection();
            exporter=null;
        }
    }

    @OnClick(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked() {
        startActivityWithAd(BloodSugarAddEditEditActivity.class);
    }

    private void setupRecyclerView(){
        records=new ArrayList<>();
        adapter = new BloodSugarListAdapter(context, records);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(adapter);
        //attaching helper so we can delete our entry
        BloodSugarSwipeCallback simpleCallback = new BloodSugarSwipeCallback(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(simpleCallback).attachToRecyclerView(rvList);
    }


    /**
     * Opens targetClass. Users without the purchase flag see an interstitial first whenever the
     * static App.appCounter is a multiple of AdsHelper.adInterval. With an interval of 3, a
     * counter of 4 opens the screen directly and becomes 5, while a counter of 6 goes to the ad
     * branch. The counter lives on App, so opens from other screens move the same count.
     */
    private void startActivityWithAd(final Class<?> targetClass){
        if(AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase",false)||App.appCounter % AdsHelper.adInterval !=0){
            startActivity(new Intent(context, targetClass));
            App.appCounter++;
        }else{
            // A ready ad is shown, and the screen opens only from onAdClosed. Otherwise a new ad
            // load starts and the screen opens at once, advancing the counter past the ad slot.
            if (App.interstitialAd.isLoaded()) {
                App.interstitialAd.show();
            }else{
                App.loadInterstitialAd(context);
                startActivity(new Intent(context, targetClass));
                App.appCounter++;
            }
            // Set in both branches, replacing any earlier listener on the shared ad. Closing the
            // ad preloads the next one, opens targetClass and advances the counter.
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

    /**
     * position is the adapter index carried from onSwiped through the dialog. A refusal redraws
     * that row so the swiped item slides back. A confirmation reads the record's id now and passes
     * position on, so onBloodSugarDeleted removes the same index.
     */
    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        if(confirmed){
            new SugarDeleteTask(context,records.get(position).getId(),position,this).execute();
        }else{
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * When empty is true, records stays as onResume cleared it and only the placeholder shows. An
     * error also leaves the list alone and shows the message as a toast.
     */
    @Override
    public void onBloodSugarsLoaded(String errorMessage, List<BloodSugar> bloodSugars, boolean empty) {
        // An empty errorMessage string means the load succeeded.
        if (errorMessage.equals("")) {
            if (!empty) {
                records.addAll(bloodSugars);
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
     * Removes the swiped index from records and the adapter together, then redraws the new last
     * row. For example, deleting index 1 of three rows leaves two, and index 1 is redrawn.
     */
    @Override
    public void onBloodSugarDeleted(String errorMessage, int position) {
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
        // Loads only the chosen date range. The result arrives in onBloodSugarsExported rather than
        // onBloodSugarsLoaded.
        new SugarLoadTask(context, true, dateStart, dateEnd, file, folderName, true, true, this).execute();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The swipe only opens the yes/no dialog. Deletion waits for the answer in
        // onDeleteConfirmed.
        AppUtils.showYesNoDialog(context,getResources().getString(R.string.alert),getResources().getString(R.string.are_you_sure_to_delete),R.drawable.ic_alert,position,this);
    }

    /**
     * file and folderName come back with the result and are used as given for writing. An empty
     * range shows no_record_found and writes nothing.
     */
    @Override
    public void onBloodSugarsExported(String errorMessage, List<BloodSugar> bloodSugars, File file, String folderName, boolean empty) {
        if(errorMessage.equals("")){
            if (!empty) {
                // bloodSugars holds the date-filtered export set,
                // not the on-screen list.
                ExcelExporter.writeSugarSheet(context, bloodSugars, file, folderName);
            }else {
                AppUtils.showToast(context, getResources().getString(R.string.no_record_found));
            }
        }else{
            AppUtils.showToast(context,errorMessage);
        }
    }
}
