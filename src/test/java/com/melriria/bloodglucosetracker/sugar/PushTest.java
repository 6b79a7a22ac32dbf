/*
 * Checks how pushed messages become notifications. Each test builds the message's data bundle,
 * starts MyFirebaseMessagingService with the messaging event intent, and reads back the
 * notification the service posts. Images come from a local AppListServer serving the stubs/applist
 * folder, which is started before and stopped after each test. The notification's tap intent
 * decides where the user lands: a store app, a web page, or the app's splash screen. When no app
 * on the device handles the market link, the tap falls back to the store's web page.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.melriria.bloodglucosetracker.sugar.activities.SplashScreenActivity;
import com.melriria.bloodglucosetracker.sugar.service.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import applist.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    /**
     * Local server whose base URL prefixes every image and web link in the messages.
     */
    private AppListServer images;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        images = new AppListServer(new File("stubs/applist"));
    }

    @After
    public void tearDown() {
        images.stop();
    }

    /** Delivers a message as Android does, and returns the notification it posts. */
    private Notification deliver(String... keysAndValues) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        Bundle data = new Bundle();
        // keysAndValues is read in pairs, so it needs an even length; an odd count throws on the
        // last key's missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        message.putExtras(data);
        // Builds the service from the message intent, then creates it and starts it with flags 0
        // and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        // Reads notification id 1. Every delivery in a test uses that id, so each call must read
        // its result before the next deliver replaces it.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    /**
     * The type goes into the title, the text and nty_activity_id, so "Title 1" tells which message
     * posted. The target fills the package name field, bigImage is "true" or "false", and the
     * channel is always "news".
     */
    private String[] message(String type, String target, String bigImage) {
        return new String[]{"nty_title", "Title " + type, "nty_message", "Message " + type,
                "nty_image_url", images.getBaseUrl() + "banner.png", "nty_icon_url", images.getBaseUrl() + "icon.png",
                "nty_is_big_image", bigImage, "nty_activity_id", type, "nty_app_package_name", target,
                "nty_channel_id", "news", "nty_channel_name", "News", "nty_channel_desc", "App news"};
    }

    /** Puts an app that handles this market link on the device, as the store app does. */
    private void installStoreFor(String link) {
        // Registers a default activity of package com.android.vending for ACTION_VIEW of exactly
        // this URI, so the package manager resolves the market link; without it the link finds no
        // handler.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        store.isDefault = true;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
    }

    private static Intent tap(Notification notification) {
        // The tap's intent is the one the content PendingIntent saved when it was built.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messagesBecomeNotificationsThatOpenTheirTarget() {
        installStoreFor("market://details?id=com.example.stepcounter");
        // Type "1" with a package name opens the store page; bigImage "true" is expected to put
        // the banner in EXTRA_PICTURE.
        Notification store = deliver(message("1", "com.example.stepcounter", "true"));
        assertEquals("Title 1", store.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Message 1", store.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(store.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals("market://details?id=com.example.stepcounter", tap(store).getData().toString());
        assertEquals("news", store.getChannelId());

        // Type "4" carries a web address in the package name field and opens it with ACTION_VIEW.
        Notification link = deliver(message("4", images.getBaseUrl() + "news", "false"));
        assertEquals("Title 4", link.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Intent.ACTION_VIEW, tap(link).getAction());
        assertEquals(images.getBaseUrl() + "news", tap(link).getData().toString());

        // Type "0" with an empty target opens the app at its splash screen.
        Notification app = deliver(message("0", "", "false"));
        assertEquals(SplashScreenActivity.class.getName(), tap(app).getComponent().getClassName());
    }

    @Test
    public void withoutAStoreAppTheStoreLinkOpensTheWebPage() {
        // No handler is registered here, so the same type "1" message falls back to the https
        // store address for the package.
        Notification store = deliver(message("1", "com.example.stepcounter", "false"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stepcounter", tap(store).getData().toString());
    }

    @Test
    public void aMessageWithoutItsKeysOpensTheAppUnderItsName() {
        // Only a title key is sent, and even that title is expected to be replaced by the app's
        // name.
        Notification plain = deliver("nty_title", "ignored");
        assertEquals(app.getString(R.string.app_name), plain.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashScreenActivity.class.getName(), tap(plain).getComponent().getClassName());
    }
}
