/*
 * Starts the app on this machine the way a device would and captures its home screen. The activity
 * classes are not named: the launcher class is read from the manifest's launch intent, and the
 * home class from the intent the launcher starts, then both are loaded by name. ApiClient.baseUrl
 * is pointed at a local AppListServer before the launcher runs, so the app's service requests
 * reach it. After a fixed wait, the decor view is drawn into a bitmap and its visible texts are
 * walked.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melriria.bloodglucosetracker.sugar.utils.ApiClient;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import applist.AppListServer;

/**
 * The README's start command (not part of the test suite): starts the app through the manifest's
 * launcher as Android would, with the app-list stand-in on this machine, reaches the home screen,
 * saves it to target/home.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Android starts the manifest's providers with the process; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppListServer appList = new AppListServer(new File("stubs/applist"));
        // Must be set before the launcher starts, because requests made at start read it.
        ApiClient.baseUrl = appList.getBaseUrl();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume on the launcher activity.
        Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // The next started activity is whatever screen the launcher hands over to, taken as the
        // home screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Fifty rounds of a 20 ms sleep plus a main-looper idle give about one second for
        // background work to post its results and for the screen to fill in before it is drawn.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = home.getWindow().getDecorView();
        // Uses the laid-out size of the decor view; a zero width or height makes createBitmap
        // throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, so the target folder must already exist.
        // PNG is lossless and ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen (" + home.getClass().getSimpleName() + ") saved to target/home.png; it shows:");
        printTexts(root);
        appList.stop();
    }

    /**
     * Walks the view tree depth first, children in index order, printing each shown TextView with
     * non-empty text indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
