/*
 * Builds the home screen: a pager holding one statistics page, a toolbar whose navigation button
 * opens a side drawer, and a drawer list whose rows start other screens or app actions. Drawer
 * rows get their click listener when they attach to the window, and openDrawerEntry turns the
 * clicked adapter position into a screen from SCREENS, a purchase, rate, share or feedback action,
 * or a dialog listing other apps. Each onCreate also asks AppUtils for the feedback and ad
 * dialogs.
 */
package com.melriria.bloodglucosetracker.sugar.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.lists.AcTestListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodPressureListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.BloodSugarListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.MedicationListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.WeightListActivity;
import com.melriria.bloodglucosetracker.sugar.activities.xls.XlsFolderListActivity;
import com.melriria.bloodglucosetracker.sugar.fragements.StatisticsFragment;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.BillingManager;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;

import app.adapter.AppListAdapter;
import app.adapter.FragmentTabAdapter;
import app.adapter.NavDrawerAdapter;
import app.model.NavDrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the statistics page, and a drawer that opens every other part of the app.
 */
public class MainActivity extends BaseActivity {
    /**
     * An entry's index here is its drawer position, so this order must follow nav_drawer_labels;
     * inserting a screen shifts every later row, including the fixed positions 7 to 10 in
     * openDrawerEntry.
     */
    private static final Class<?>[] SCREENS = {BloodSugarListActivity.class, BloodPressureListActivity.class, WeightListActivity.class,
            MedicationListActivity.class, AcTestListActivity.class, XlsFolderListActivity.class, SettingsPreferenceActivity.class};
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppUtils.setupToolbar(context, getString(R.string.app_name), false, true);
        // Must be set before the navigation listener or openDrawerEntry runs, since both read this
        // field.
        drawerLayout = findViewById(R.id.drawer_layout);
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_back);
        ((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));

        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(new StatisticsFragment(), getString(R.string.statistics));
        ((ViewPager) findViewById(R.id.pager)).setAdapter(tabAdapter);

        // Every drawer entry gets the same whole icon array rather than one icon of its own.
        TypedArray icons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
        List<NavDrawerItem> entries = new ArrayList<>();
        // One entry per label in resource order, so adapter position 0 is the first label and
        // lines up with SCREENS[0].
        for (String label : getResources().getStringArray(R.array.nav_drawer_labels)) {
            NavDrawerItem entry = new NavDrawerItem();
            entry.setLabel(label);
            entry.setIcons(icons);
            entries.add(entry);
        }
        RecyclerView drawerList = findViewById(R.id.rv_nav_drawer);
        drawerList.setLayoutManager(new LinearLayoutManager(context));
        drawerList.setAdapter(new NavDrawerAdapter(context, entries));
        // Rows get their listener on attach and lose it on detach, so a recycled row view never
        // keeps the listener of an earlier binding.
        drawerList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is read at click time, not at attach time, so a recycled row
                // reports its current index; tapping the fourth row gives 3 and opens
                // MedicationListActivity.
                view.setOnClickListener(row -> openDrawerEntry(drawerList.getChildAdapterPosition(row)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });

        // Both callbacks ignore the rating they receive: the first sends a feedback email, the
        // second opens the rating flow.
        AppUtils.showFeedbackDialog(context, rating -> AppUtils.sendFeedbackEmail(context), rating -> AppUtils.rateApp(context));
        AppUtils.showAdDialog(context);
    }

    /** Opens the drawer entry at the position of nav_drawer_labels. */
    void openDrawerEntry(int position) {
        // The drawer is closed first for every branch, so it is shut when the new screen or dialog
        // appears.
        drawerLayout.closeDrawer(GravityCompat.START);
        // Positions 0 to 6 index SCREENS directly: 0 opens BloodSugarListActivity, 6 opens
        // SettingsPreferenceActivity.
        if (position < SCREENS.length) {
            startActivity(new Intent(context, SCREENS[position]));
        } else if (position == 7) {
            new BillingManager(context).verifyInAppPurchase();
        } else if (position == 8) {
            AppUtils.rateApp(context);
        } else if (position == 9) {
            AppUtils.shareApp(context);
        } else if (position == 10) {
            AppUtils.sendFeedbackEmail(context);
        } else {
            // Positions 11 and above end here, showing Constants.appDetailList in a plain list
            // inside an alert dialog with no buttons.
            RecyclerView appList = new RecyclerView(context);
            appList.setLayoutManager(new LinearLayoutManager(context));
            appList.setAdapter(new AppListAdapter(context, Constants.appDetailList));
            new AlertDialog.Builder(context).setView(appList).show();
        }
    }
}
