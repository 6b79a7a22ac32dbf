/*
 * Shows the user's A1C test records in a swipeable list and lets them add, delete and export them.
 * onResume empties the shared records list and starts a load task whose callback appends rows. The
 * adapter reads that same list, so each change to it is followed by a notify call. Deleting runs
 * from a left swipe through a yes/no dialog to a delete task, and back to onAcTestDeleted, which
 * removes the row at the same position. Exporting runs from the menu through a storage permission
 * request, then either a purchase check or a date-range dialog, a ranged load task and finally the
 * sheet writer.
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
import com.melriria.bloodglucosetracker.sugar.activities.adding.AcTestAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.App;
import com.melriria.bloodglucosetracker.sugar.utils.AdsHelper;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExportDialog;
import com.melriria.bloodglucosetracker.sugar.utils.ExcelExporter;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.AcTestSwipeCallback;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.BloodSugarSwipeCallback;
import com.melriria.bloodglucosetracker.sugar.utils.swipe.TagSwipeCallback;

import app.adapter.AcTestListAdapter;
import app.api.ExcelExportListener;
import app.api.DeleteConfirmListener;
import app.api.actest.AcTestDeleteListener;
import app.api.actest.AcTestListListener;
import app.model.entry.AcTest;
import app.tasks.actest.AcTestDeleteTask;
import app.tasks.actest.AcTestLoadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AcTestListActivity extends BaseActivity implements TagSwipeCallback.TagSwipeListener,
        BloodSugarSwipeCallback.BloodSugarSwipeListener, DeleteConfirmListener, AcTestListListener, AcTestDeleteListener,
        AcTestSwipeCallback.AcTestSwipeListener, ExcelExportListener {

    //region Variables
    @BindView(R.id.iv_def_list_img)
    @SuppressLint("NonConstantResourceId") ImageView ivDefListImg;
    @BindView(R.id.rv_list)
    @SuppressLint("NonConstantResourceId") RecyclerView rvList;
    @BindView(R.id.floating_btn_add)
    @SuppressLint("NonConstantResourceId") FloatingActionButton floatingBtnAdd;
    /**
     * Backing list for the adapter. It is created once in setupList and never replaced, so the
     * adapter positions passed to the delete and swipe callbacks index it directly.
     */
    ArrayList<AcTest> records;
    AcTestListAdapter adapter;
    /**
     * Created only when a user without the purchase flag tries to export. It is ended and set back
     * to null in onStop.
     */
    BillingManager exporter;
    /**
     * Set just before the storage permission request, so the resume that follows the permission
     * dialog skips the reload and keeps the list as it is.
     */
    boolean exportPending = false;
    //endregion

    //region DeleteConfirmListener
    @Override
    public void onDeleteConfirmed(boolean confirmed, int position) {
        // confirmed true deletes the record at position by its id, and the result comes back through
        // onAcTestDeleted. Otherwise the row is rebound so a swiped-away item is drawn back in place.
        if (confirmed)
            new AcTestDeleteTask(context, records.get(position).getId(), position, this).execute();
        else
            adapter.notifyItemChanged(position);
    }
    //endregion

    //region ExcelExportListener
    @Override
    public void exportToExcel(File file, String folderName, Date dateStart, Date dateEnd) {
        // Loads the records between dateStart and dateEnd for export. The result arrives in
        // onAcTestsExported rather than onAcTestsLoaded, so the on-screen list is not touched.
        new AcTestLoadTask(context, true, dateStart, dateEnd, file, folderName, false, true, this).execute();
    }
    //endregion

    //region Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_test_list);
        // Binding must run before setupList, which uses rvList; until bind runs, rvList is null.
        ButterKnife.bind(this);
        AppUtils.setupToolbar(context, getResources().getString(R.string.a1c), true,
                false);
        AdsHelper.loadBannerAd(context, null);
        // setupList creates records and adapter here, before the first onResume clears and reloads
        // them.
        setupList();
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
                // Request code 2 is the value onRequestPermissionsResult checks, and the export
                // continues from there once the user answers.
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 2);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.xmlmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 2) {
            // Treated as denied when no result came back, which happens if the request was
            // interrupted, when the first permission is not the storage one, or when the user
            // refused.
            if (grantResults.length == 0 || !permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED)
                Toast.makeText(context, context.getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT).show();
            else {
                // With the purchase flag set, the date-range dialog opens only if the on-screen
                // list holds at least one record. An empty list gets a toast before any dialog.
                if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)) {
                    if (records.size() >= 1)
                        new ExcelExportDialog(context, Constants.a1cSheetLabel, this);
                    else
                        AppUtils.showToast(context, getResources().getString(R.string.no_record_found));
                } else {
                    // The manager is reused while the activity stays visible. Because onStop nulls
                    // it, the first export after a stop builds a fresh one.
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
        // Clearing first matters because onAcTestsLoaded appends. Without the clear, each resume
        // would duplicate every row.
        if (!exportPending) {
            records.clear();
            // Notifying right after the clear keeps the RecyclerView's item count in step with the
            // now empty list while the load task runs.
            adapter.notifyDataSetChanged();
            new AcTestLoadTask(context, this).execute();
        }
        // Reset outside the if, so one export request skips exactly one reload and later resumes
        // reload normally.
        exportPending = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the billing connection whenever the activity leaves the screen.
        if (exporter != null) {
            exporter.endBillingConnection();
            exporter = null;
        }
    }
    //endregion

    //region CustomMethods
    private void setupList() {
        records = new ArrayList<>();
        adapter = new AcTestListAdapter(context, records);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        rvList.setAdapter(adapter);
        AcTestSwipeCallback callback;
        // Zero drag directions and LEFT as the only swipe direction mean rows cannot be reordered
        // and only a leftward swipe reaches onSwiped.
        callback = new AcTestSwipeCallback(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(callback).attachToRecyclerView(rvList);
    }

    private void openAddEditWithAd(Class<?> c) {
        // Purchased users, and any tap where appCounter is not a multiple of adInterval, open the
        // screen at once. For instance, if adInterval were 3, counts 1 and 2 open directly while 3
        // takes the ad branch.
        if (AppUtils.getPreferences(context).getBoolean("pref_is_in_app_purchase", false)
                || App.appCounter % AdsHelper.adInterval != 0) {
            startActivity(new Intent(context, c));
            App.appCounter++;
        } else {
            // When an ad is ready it is shown first, and the screen opens only from onAdClosed
            // below. When none is ready, a new load starts and the screen opens straight away, so
            // a missing ad never blocks the user.
            if (App.interstitialAd.isLoaded())
                App.interstitialAd.show();
            else {
                App.loadInterstitialAd(context);
                startActivity(new Intent(context, c));
                App.appCounter++;
            }
            // Set on the shared App.interstitialAd, replacing any earlier listener. When the ad
            // closes, onAdClosed loads the next ad, then opens class c captured from this call and
            // counts the opening.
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
        openAddEditWithAd(AcTestAddEditActivity.class);
    }
    //endregion

    //region AcTestListListener
    @Override
    public void onAcTestsLoaded(String errorMessage, List<AcTest> acTests, boolean empty) {
        // An empty errorMessage means success. Rows are appended to the list that onResume cleared,
        // and the placeholder image is shown only when nothing was loaded.
        if (errorMessage.equals(""))
            if (!empty) {
                records.addAll(acTests);
                adapter.notifyDataSetChanged();
                ivDefListImg.setVisibility(View.GONE);
            } else ivDefListImg.setVisibility(View.VISIBLE);
        else AppUtils.showToast(context, errorMessage);
    }
    //endregion

    //region BloodSugarSwipeListener
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int adapterPos) {
        // A swipe never deletes directly. The adapter position goes through the yes/no dialog and
        // comes back to onDeleteConfirmed.
        AppUtils.showYesNoDialog(context, getResources().getString(R.string.alert),
                getResources().getString(R.string.are_you_sure_to_delete),
                R.drawable.ic_alert, adapterPos, this);
    }
    //endregion

    //region AcTestListListener
    @Override
    public void onAcTestsExported(String errorMessage, List<AcTest> acTests, File file, String folderName, boolean empty) {
        // Writes the sheet into file under folderName only when the range held records. Otherwise
        // a toast says nothing was found.
        if (errorMessage.equals(""))
            if (!empty)
                ExcelExporter.writeGlucoseSheet(context, acTests, file, folderName);
            else
                AppUtils.showToast(context, getResources().getString(R.string.no_record_found));
        else AppUtils.showToast(context, errorMessage);
    }
    //endregion

    //region AcTestDeleteListener
    @Override
    public void onAcTestDeleted(String errorMessage, int position) {
        if (errorMessage.equals("")) {
            // The list entry is removed before notifyItemRemoved, so the adapter's count already
            // matches when the removal animates. position is the same index that onDeleteConfirmed
            // handed to the delete task.
            records.remove(position);
            adapter.notifyItemRemoved(position);
            // With the last row gone the placeholder image shows again, and no row is left to refresh.
            if (records.isEmpty()) ivDefListImg.setVisibility(View.VISIBLE);
            else adapter.notifyItemChanged(records.size() - 1);
        } else
            AppUtils.showToast(context, errorMessage);
    }
    //endregion

}
