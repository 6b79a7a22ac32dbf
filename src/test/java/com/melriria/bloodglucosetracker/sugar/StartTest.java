/*
 * Checks the app's start-up paths. The first test follows the manifest's launcher to the home
 * screen, then from its drawer to the weight list. The second has DbStatusQueryTask restore the
 * purchase flag from the AppDetailDBModel table. The third has AppUtils.loadAppList fill
 * Constants.appDetailList from the app-list service, or leave it empty when the service is down.
 * Results arrive through callbacks or started intents, and the tests wait on them with Idle.until.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.melriria.bloodglucosetracker.sugar.activities.MainActivity;
import com.melriria.bloodglucosetracker.sugar.activities.SplashScreenActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.WeightListActivity;
import com.melriria.bloodglucosetracker.sugar.utils.ApiClient;
import com.melriria.bloodglucosetracker.sugar.utils.App;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.api.HealthDao;
import app.api.status.StatusChangeListener;
import app.db.task.DbStatusQueryTask;
import applist.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWhoseDrawerOpensEachScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be the splash screen, which in turn starts MainActivity.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Taps the toolbar's child at index 1 and idles the main looper, so the click's posted
        // work runs before drawerEntry waits for entries.
        toolbar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drawer position 2 must start the weight list.
        Screens.drawerEntry(main, 2);
        assertEquals(WeightListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseFlagIsRestoredOnLaterLaunchesAndFirstLaunchHasNoRowYet() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        HealthDao dao = DatabaseManager.getInstance(app).getDatabase().getDao();
        // Waits until the sync preference row exists, since the steps below read and change it.
        Idle.until(() -> Idle.inBackground(dao::getSyncPreference) != null);
        // One-element arrays let the lambda record results while its captures stay effectively
        // final. The listener also forwards to app.onStatusChanged, so the app's own handling,
        // which sets the preference checked below, still runs.
        boolean[] restored = new boolean[1];
        String[] error = new String[1];
        StatusChangeListener listener = (message, purchased) -> {
            error[0] = message;
            restored[0] = purchased;
            app.onStatusChanged(message, purchased);
        };

        // An empty table is the first-launch case, where no row exists yet.
        Idle.inBackground(() -> dao.runRawQuery(new SimpleSQLiteQuery("DELETE FROM AppDetailDBModel")));
        // The listener overwrites "pending", so the wait below ends only once the task has
        // reported.
        error[0] = "pending";
        new DbStatusQueryTask(app, listener).execute();
        Idle.until(() -> !"pending".equals(error[0]));
        // No row means nothing is restored.
        assertFalse(restored[0]);

        // With a row present and auto sync on, the task reports an empty message and the purchase
        // flag is restored.
        Idle.inBackground(() -> dao.insertAppDetail(new SimpleSQLiteQuery("INSERT INTO AppDetailDBModel (app_id,App_Name,App_Value,Status) VALUES (1,'auth','auth',0)")));
        Idle.inBackground(() -> {
            dao.setAutoSync(true);
            return null;
        });
        error[0] = "pending";
        new DbStatusQueryTask(app, listener).execute();
        Idle.until(() -> !"pending".equals(error[0]));
        assertEquals("", error[0]);
        assertTrue(AppUtils.getPreferences(app).getBoolean("pref_is_in_app_purchase", false));
    }

    @Test
    public void otherAppsComeFromTheServiceAndStayEmptyWhenItIsDown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppListServer server = new AppListServer(new File("stubs/applist"));
        // Points the app at the local server and clears the list, so the check counts only this
        // load.
        ApiClient.baseUrl = server.getBaseUrl();
        Constants.appDetailList.clear();
        String[] result = new String[1];
        AppUtils.loadAppList(app, message -> result[0] = message);
        Idle.until(() -> result[0] != null);
        // The callback gets an empty message on success.
        assertEquals("", result[0]);
        assertEquals("Water Reminder", Constants.appDetailList.get(1).getApp_name());
        // A successful load also sets the "is_dialog_shows" preference.
        assertTrue(AppUtils.getPreferences(app).getBoolean("is_dialog_shows", false));

        // With the server down, the failure appears as a toast, the list stays empty, and the
        // callback is never called, so result stays null.
        server.stop();
        Constants.appDetailList.clear();
        result[0] = null;
        AppUtils.loadAppList(app, message -> result[0] = message);
        Idle.until(() -> app.getString(R.string.somethingwentwrong_please_trygain).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Constants.appDetailList.isEmpty());
        assertNull(result[0]);
    }
}
