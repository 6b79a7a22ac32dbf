/*
 * Starts the app under Robolectric and checks that its onCreate ran to the end and that the
 * database was seeded with one tag for each default tag name. The names are compared in the same
 * order as the string array.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.melriria.bloodglucosetracker.sugar.utils.App;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.model.entry.Tag;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndSeedsTheDefaultTags() throws Exception {
        // Robolectric builds the application that the manifest names, so the class check shows
        // that the app's own App class was started.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(App.class, context.getClass());
        // onCreate ran to its end: the interstitial is made just before the status task starts.
        assertNotNull(App.interstitialAd);
        String[] names = context.getResources().getStringArray(R.array.default_tag_name);
        List<String> seeded = new ArrayList<>();
        // Seeding runs on its own thread after the database is created.
        Idle.until(() -> {
            // The condition is evaluated again on every poll, so the list is emptied first;
            // without that, names from earlier polls would pile up and the count would overshoot.
            seeded.clear();
            // Room rejects queries on the main thread, so the DAO call runs through
            // Idle.inBackground on a worker thread and the result is awaited.
            for (Tag label : Idle.inBackground(() -> DatabaseManager.getInstance(context).getDatabase().getDao().getAllTags())) {
                seeded.add(label.getName());
            }
            return seeded.size() == names.length;
        });
        // List equality compares element by element, so getAllTags must return the tags in the
        // same order as the default_tag_name array.
        assertEquals(List.of(names), seeded);
    }
}
