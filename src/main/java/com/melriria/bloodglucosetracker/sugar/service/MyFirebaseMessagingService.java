/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived copies
 * the nty_ payload keys into instance fields, falling back to app-name text and the default image
 * and icon addresses when parsing throws. It then downloads the image and icon bitmaps, picks the
 * tap target through createContentIntent, and builds either a big-picture or a big-text
 * notification. On Android O and later it also creates the channel named in the payload before
 * posting. Every post uses notification id 1, so a new message replaces the one still shown.
 */
package com.melriria.bloodglucosetracker.sugar.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.SplashScreenActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AnalyticsLogger;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    
    
    /**
     * The default image and icon addresses are a base path plus a file name; they also serve as
     * the fallbacks in the catch block.
     */
    private static String DEFAULT_IMAGE_BASE_URL =
            "http://www.vendor.example/androidapp/design/default_notification_image/";
    public static String DEFAULT_IMAGE_URL = DEFAULT_IMAGE_BASE_URL + "GlucoseTracker.jpg";
    private static String ICON_BASE_URL =
            "http://www.vendor.example/androidapp/design/icon/";
    public static String DEFAULT_ICON_URL = ICON_BASE_URL + "GlucoseTracker.png";
    /**
     * These are the nty_activity_id values that createContentIntent acts on; any other value opens
     * the splash screen.
     */
    public static int ACTIVITY_NONE = 0;
    public static int ACTIVITY_APP = 1;
    public static int ACTIVITY_CALL = 4;
    
    /**
     * Per-message state shared between onMessageReceived and createContentIntent. Each message
     * overwrites it, and a key missing from the payload leaves its field null.
     */
    String title = "", message = "", imageUrl = DEFAULT_IMAGE_URL, iconUrl = DEFAULT_ICON_URL, appPackageName = "", channelId = "", channelName = "", channelDesc = "";
    boolean anotherActivity = false, bigImage = false;
    int activityId = ACTIVITY_NONE;
    /**
     * The service is itself a Context, so this alias serves for building intents and for logging.
     */
    Context context = this;
    
    
    /**
     * Maps activityId to the tap target. 1 opens the store page for appPackageName, 4 opens
     * appPackageName as a URL and logs an analytics redirection event, and any other value,
     * including 0, opens SplashScreenActivity. It must run after the payload fields are set.
     */
    private Intent createContentIntent() {
        Intent intent = null;
        if (activityId == ACTIVITY_APP) {
            intent = AppUtils.openPlayStore(context, appPackageName, false, AnalyticsLogger.notificationType);
        } else if (activityId == ACTIVITY_CALL) {
            intent = AppUtils.openUrl(context, false, appPackageName);
            AnalyticsLogger.logAnalyticsEvent(AnalyticsLogger.notificationType, AnalyticsLogger.urlRedirectionType);
        } else {
            intent = new Intent(this, SplashScreenActivity.class);
        }
        return intent;
    }
    
    /**
     * Formats the current time as day, hour, minute and second: on day 07 at 14:05:09 the text is
     * "07140509", which parses to 7140509. The largest value, 31235959, fits in an int. It serves
     * as the PendingIntent request code, so intents made in different seconds don't share one
     * PendingIntent under FLAG_UPDATE_CURRENT.
     */
    public int generateNotificationId() {
        Date now = new Date();
        java.text.DateFormat formatter = new SimpleDateFormat("ddHHmmss", Locale.US);
        String notificationTime = formatter.format(now);
        int nId = Integer.parseInt(notificationTime);
        return nId;
    }
    
    
    @SuppressLint("ResourceType")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            
            AppUtils.logDebug("Get From", "From: " + remoteMessage.getFrom());
            AppUtils.logDebug("Data Payload", "Data: " + remoteMessage.getData().toString());
            
            // Map lookups return null for missing keys, and Boolean.parseBoolean treats null as
            // false.
            title = remoteMessage.getData().get("nty_title");
            message = remoteMessage.getData().get("nty_message");
            imageUrl = remoteMessage.getData().get("nty_image_url");
            iconUrl = remoteMessage.getData().get("nty_icon_url");
            anotherActivity = Boolean.parseBoolean(remoteMessage.getData().get("nty_another_activity"));
            bigImage = Boolean.parseBoolean(remoteMessage.getData().get("nty_is_big_image"));
            // A missing nty_activity_id throws from requireNonNull, and a non-numeric one throws
            // from parseInt. Both land in the catch below after the earlier fields have already
            // been set.
            activityId = Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("nty_activity_id")));
            appPackageName = remoteMessage.getData().get("nty_app_package_name");
            channelId = remoteMessage.getData().get("nty_channel_id");
            channelName = remoteMessage.getData().get("nty_channel_name");
            channelDesc = remoteMessage.getData().get("nty_channel_desc");
            
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_title : " + title);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_message : " + message);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_imageUri : " + imageUrl);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_iconUri : " + iconUrl);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_another_activity : " + anotherActivity);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_activity_id : " + activityId);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_app_package_name : " + appPackageName);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_channel_id : " + channelId);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_channel_name : " + channelName);
            AppUtils.logDebug(context.getClass().getSimpleName(), "nty_channel_desc : " + channelDesc);
            
        } catch (Exception e) {
            // Resets the display text and images to their defaults; the package name and channel
            // fields keep whatever was read before the throw.
            AppUtils.logDebug(context.getClass().getSimpleName(), "Catch Error : " + e.getMessage());
            anotherActivity = false;
            // The tap opens the app, not the previous message's target.
            activityId = ACTIVITY_NONE;
            title = getString(R.string.app_name);
            message = getString(R.string.app_name);
            imageUrl = DEFAULT_IMAGE_URL;
            iconUrl = DEFAULT_ICON_URL;
        }
        
        
        // Either bitmap stays null if its address is malformed or the download fails with
        // IOException. It also stays null if the data can't be decoded, and the builder then gets
        // a null large icon or picture.
        Bitmap image = null;
        Bitmap icon = null;
        try {
            URL url = new URL(imageUrl);
            // try-with-resources closes the stream even when decoding fails.
            try (InputStream stream = url.openConnection().getInputStream()) {
                image = BitmapFactory.decodeStream(stream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            URL url = new URL(iconUrl);
            try (InputStream stream = url.openConnection().getInputStream()) {
                icon = BitmapFactory.decodeStream(stream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        
        Intent intent = createContentIntent();
        
        Notification notification;
        // The big-image path adds light timing, a big-picture style, category "event" and a
        // ticker. The plain path uses category "call" and only the big-text style.
        if (bigImage) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
            mBuilder.setSmallIcon(R.drawable.ic_small_notification_icon);
            mBuilder.setLargeIcon(icon);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(message);
            mBuilder.setAutoCancel(true);
            mBuilder.setLights(Color.BLUE, 500, 500);
            mBuilder.setVibrate(new long[]{500, 500, 500, 500});
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            mBuilder.setStyle(bigTextStyle);
            
            // setStyle keeps only the last style given, so this picture style replaces the text
            // style set just above.
            NotificationCompat.BigPictureStyle mStyle = new NotificationCompat.BigPictureStyle();
            mStyle.bigPicture(image);
            mBuilder.setStyle(mStyle);
            
            // Priority is set to HIGH here and to MAX further down; the later call is the one that
            // stays.
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setCategory("event");
            mBuilder.setTicker(message);
            
            
            //TIME
            mBuilder.setWhen(System.currentTimeMillis());
            
            //SETTING INTENT
            PendingIntent contentIntent = PendingIntent.getActivity(this, generateNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(contentIntent);
            
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            
            notification = mBuilder.build();
            
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
            mBuilder.setSmallIcon(R.drawable.ic_small_notification_icon);
            mBuilder.setLargeIcon(icon);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(message);
            mBuilder.setAutoCancel(true);
            mBuilder.setVibrate(new long[]{500, 500, 500, 500});
            mBuilder.setLights(Color.BLUE, 500, 500);
            mBuilder.setWhen(System.currentTimeMillis());
            mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            mBuilder.setStyle(bigTextStyle);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            mBuilder.setCategory("call");
            PendingIntent contentIntent = PendingIntent.getActivity(this, generateNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notification = mBuilder.build();
        }
        
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. From there on, the channel's own settings (high
        // importance, lights, vibration and default sound) govern how the notification alerts; on
        // older versions the builder's settings do.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // channelId comes from the payload, and the builder above was given the same id, so
            // the notification posts to this channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(channelDesc);
            notificationChannel.enableLights(true);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
            
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(1, notification);
        
    }
    
    
}
