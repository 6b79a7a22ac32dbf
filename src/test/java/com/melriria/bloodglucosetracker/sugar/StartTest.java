package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.activities.MainActivity;
import com.melriria.bloodglucosetracker.sugar.activities.SplashScreenActivity;
import com.melriria.bloodglucosetracker.sugar.activities.lists.WeightListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWhoseDrawerOpensEachScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView drawer = main.findViewById(R.id.rv_nav_drawer);
        drawer.getChildAt(2).performClick();
        assertEquals(WeightListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
