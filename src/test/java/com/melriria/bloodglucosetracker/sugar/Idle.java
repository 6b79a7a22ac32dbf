package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.melriria.bloodglucosetracker.sugar.utils.App;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.api.HealthDao;
import app.db.task.DbStatusQueryTask;

/** Lets background tasks and the main looper run until a condition holds. */
final class Idle {
    private Idle() {
    }

    static void until(Callable<Boolean> condition) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.call());
    }

    /**
     * Gives this test the database of its own app, with the default tags seeded. The database is
     * a process-wide static, so without this a test would see the rows of the tests before it.
     * The app's own start opens (and on a first run seeds) the database first: that is waited for.
     */
    static HealthDao freshDatabase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int tags = app.getResources().getStringArray(R.array.default_tag_name).length;
        until(() -> DatabaseManager.database != null && inBackground(DatabaseManager.database.getDao()::getAllTags).size() >= tags);
        DatabaseManager.database.close();
        new DatabaseManager(app);
        HealthDao dao = DatabaseManager.database.getDao();
        until(() -> inBackground(dao::getAllTags).size() == tags && inBackground(dao::getSyncPreference) != null);
        // The start's purchase-state query read the old database; it runs again on this one, after it.
        boolean[] restored = new boolean[1];
        new DbStatusQueryTask(app, (key, purchased) -> {
            ((App) app).onStatusChanged(key, purchased);
            restored[0] = true;
        }).execute();
        until(() -> restored[0]);
        return dao;
    }

    /** Taps a view as a user would: ButterKnife drops a click that comes in the same frame as the last. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Runs a database call off the main thread, where Room allows it. */
    static <T> T inBackground(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
