/*
 * Posts a notification that opens a generated spreadsheet in another app when tapped.
 * showExcelNotification wraps the file in a FileProvider content URI with read permission. On
 * Android O and later it creates a high-importance channel, then builds the notification with the
 * file path as its text. notifyExcelGenerated supplies the Excel MIME type and the default
 * channel, shows a toast as well, and only logs any exception.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.melriria.bloodglucosetracker.sugar.R;

import java.io.File;

public class ExcelNotificationHelper {

    /**
     * Default channel id and name used by notifyExcelGenerated; creating a channel with an
     * existing id again does not add a second channel.
     */
    public static String CHANNEL_ID = "excel_file_path";
    public static String CHANNEL_NAME = "Excel File Path";

    public static void showExcelNotification(Context context, File xlsFilePath, String gettype, String title,String channelId, String channelName,int notificationIconId) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        // The authority is the package name plus ".provider". It must match the app's declared
        // FileProvider, or getUriForFile throws IllegalArgumentException.
        Uri xlsuri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+ ".provider", xlsFilePath);

        intent.setDataAndType(xlsuri, gettype);

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent accept = PendingIntent.getActivity(context, 0, intent, 0);
        NotificationManager notificationManagerCompat = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later, the channel's lights, vibration and sound apply from its first
            // creation and replace the builder's own vibrate, lights, sound and priority settings
            // below.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.GRAY);
            notificationChannel.enableLights(true);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});

            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);

            notificationManagerCompat.createNotificationChannel(notificationChannel);

        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);

        mBuilder.setSmallIcon(notificationIconId);

        mBuilder.setTicker(title);
        mBuilder.setWhen(0);

        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(title);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(xlsFilePath.toString());
        mBuilder.setStyle(bigText);

        mBuilder.setContentIntent(accept);

        mBuilder.setVibrate(new long[]{500, 500, 500, 500});

        mBuilder.setLights(Color.BLUE, 500, 500);

        mBuilder.setPriority(1);

        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.app_icon));

        mBuilder.setContentText(xlsFilePath.toString());

        Notification notification = mBuilder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Every call uses notification id 0, so a new export notification replaces the one already
        // shown.
        notificationManagerCompat.notify(0, notification);
    }

    public static void notifyExcelGenerated(Context context, File xlsFilePath) {

        try {

            showExcelNotification(context, xlsFilePath, "application/vnd.ms-excel",context.getString(R.string.xlsgeneratedmessage),CHANNEL_ID,CHANNEL_NAME,getNotificationIcon());
            AppUtils.showToast(context, context.getResources().getString(R.string.xlsgeneratedmessage));

        } catch (Exception exception) {
            AppUtils.logMessage("Notification", exception.getMessage());
        }

    }

    /**
     * API 21 and above get the white icon; earlier versions get the other drawable.
     */
    public static int getNotificationIcon() {

        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        return useWhiteIcon ? R.drawable.ic_excelnotification_white : R.drawable.ic_excel_notification;

    }

}
