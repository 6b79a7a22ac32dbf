/*
 * Static helpers shared by the app's screens: toolbar setup, toasts and snackbars, date formats
 * picked by a stored preference index, week and month bounds, network checks, dialogs, store and
 * share intents, and copying the database file to and from external storage. Every helper takes
 * the caller's Context and keeps no state of its own, apart from the private preferences file from
 * getPreferences and the app list in Constants. loadAppList fills Constants.appDetailList and
 * saves the "is_dialog_shows" flag, and showAdDialog later reads both to decide whether to show a
 * banner. Debug output goes through logDebug, which writes only when isDebugMode returns true.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.material.snackbar.Snackbar;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.models.App.AppModelResponse;

import angtrim.com.fivestarslibrary.FiveStarsDialog;
import angtrim.com.fivestarslibrary.NegativeReviewListener;
import angtrim.com.fivestarslibrary.ReviewListener;

import app.api.tag.TagDialogListener;
import app.api.DeleteConfirmListener;
import app.api.applist.AppListListener;
import app.model.entry.Tag;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.CharacterIterator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtils {
    /**
     * Shows a long toast and passes the same text to logDebug, so the message is logged only in
     * debug mode.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
        logDebug("Toast Error",message);
    }

    /**
     * Same as showToast, but the toast text and the logged text can differ, for example a short
     * message for the user and a fuller one for the log.
     */
    public static void showToastAndLog(Context context, String toastMessage, String logMessage) {
        Toast.makeText(context,toastMessage,Toast.LENGTH_LONG).show();
        logDebug("Toast Error",logMessage);
    }

    /**
     * The context must be a BaseActivity, since it is cast to both Activity and BaseActivity, and
     * its layout must contain R.id.toolbar. The toolbar is installed as the support action bar
     * before getSupportActionBar is called, because that call returns the action bar only after
     * setSupportActionBar has run.
     */
    public static Toolbar setupToolbar(Context context,String title,boolean needBackButton,boolean needCustomLayout)
    {
        Toolbar toolbar=((Activity)context).findViewById(R.id.toolbar);
        // With a custom layout the title goes into the toolbar_title TextView. The built-in title
        // is then set to "" so the text is not drawn twice.
        if(needCustomLayout)
        {
            ((TextView)toolbar.findViewById(R.id.toolbar_title)).setText(title);
            title="";
        }
        toolbar.setTitle(title);
        AppCompatActivity activity= (BaseActivity) context;
        activity.setSupportActionBar(toolbar);
        if(needBackButton)
        {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        return toolbar;
    }

    public static void logMessage(String Tag,String message)
    {
        logDebug(Tag,message);
    }

    /**
     * Drops the fraction when the value is whole. For example 5.0f gives "5" and 5.5f gives "5.5",
     * because 5.5 % 1 is 0.5.
     */
    public static String floatToText(float f) {
        if (f % 1 == 0) {
            return ((int) f) + "";
        } else {
            return (f + "");
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getDateFormat(Context context) {
        SharedPreferences prefs=getPreferences(context);
        return new SimpleDateFormat(context.getResources().getStringArray(R.array.date_format_array)[prefs.getInt(context.getResources().getString(R.string.pref_dateformat), Constants.selectedIndex)]);
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getChartDateFormat(Context context) {
        SharedPreferences prefs=getPreferences(context);
        return new SimpleDateFormat(context.getResources().getStringArray(R.array.date_format_array_chart)[prefs.getInt(context.getResources().getString(R.string.pref_dateformat), Constants.selectedIndex)]);
    }

    /**
     * Returns midnight at the start of the first day of the current month, in the default time
     * zone.
     */
    public static Date getStartOfMonth(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Setting DAY_OF_WEEK to the locale's first weekday keeps the current week. For example, where
     * weeks start on Monday, any day of the week gives that week's Monday at 00:00:00.000.
     */
    public static Date getStartOfWeek() {
        Calendar calendar = Calendar.getInstance(); // this takes current date
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * getActualMaximum gives the real month length, for example 28 or 29 for February, so the
     * result is the last millisecond of the current month.
     */
    public static Date getEndOfMonth(){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date getEndOfWeek()
    {
        Calendar calendarfirst = Calendar.getInstance(); // this takes current date
        calendarfirst.set(Calendar.DAY_OF_WEEK, calendarfirst.getFirstDayOfWeek());
        calendarfirst.set(Calendar.HOUR_OF_DAY, 0);
        calendarfirst.set(Calendar.MINUTE, 0);
        calendarfirst.set(Calendar.SECOND, 0);
        calendarfirst.set(Calendar.MILLISECOND, 0);


        Calendar calendarLast = Calendar.getInstance(); // this takes current date
        // The end of the week is the locale's first weekday plus 6 days, at 23:59:59.999.
        calendarLast.set(Calendar.DAY_OF_WEEK, calendarfirst.getFirstDayOfWeek());
        // Adding to DAY_OF_MONTH carries into the next month. A week that starts on the 28th of a
        // 30-day month ends on the 4th of the following month.
        calendarLast.add(Calendar.DAY_OF_MONTH,+6);
        calendarLast.set(Calendar.HOUR_OF_DAY, 23);
        calendarLast.set(Calendar.MINUTE, 59);
        calendarLast.set(Calendar.SECOND, 59);
        calendarLast.set(Calendar.MILLISECOND, 999);
        return calendarLast.getTime();
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getTimeFormat(Context context) {
        SharedPreferences prefs=getPreferences(context);
        return new SimpleDateFormat(context.getResources().getStringArray(R.array.time_format_array)[prefs.getInt(context.getResources().getString(R.string.pref_dateformat), Constants.selectedIndex)]);
    }

    @SuppressLint("DefaultLocale")
    public static String formatByteSize(long bytes) {
        // Values between -999 and 999 are returned unscaled, for example 512 gives "512 B".
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        CharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // The 999_950 limit keeps values that would round up to 1000.0 from staying in the smaller
        // unit. 1_500_000 loops once to 1500 with 'M' and gives "1.5 MB". 999_999 becomes 999 with
        // 'M' and gives "1.0 MB", while 999_949 skips the loop and gives "999.9 kB".
        while (bytes <= -999_950 || bytes >= 999_950) {
            bytes /= 1000;
            ci.next();
        }
        return String.format("%.1f %cB", bytes / 1000.0, ci.current());
    }

    /**
     * Returns true only when the active network is cellular, Wi-Fi or Ethernet (Android Q and
     * later), or when the active NetworkInfo reports a connection (earlier versions). A null
     * context or a missing ConnectivityManager gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // From Q on, the capabilities of the active network are checked. Any other transport,
            // or no active network, falls through to the final false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }
            } else {
                // Before Q, the NetworkInfo API is used. Any exception it throws is logged and
                // treated as no network.
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        logDebug("update_statut", "Network is available : true");
                        return true;
                    }
                } catch (Exception e) {
                    logDebug("update_statut", "" + e.getMessage());
                }
            }
        }
        logDebug("update_statut", "Network is available : FALSE ");
        return false;
    }

    /**
     * The mailto URI with ACTION_SENDTO limits the handlers to mail apps. The address comes from a
     * string resource and the subject is the app name.
     */
    public static void sendFeedbackEmail(Context context) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", context.getResources().getString(R.string.emaiidforcomplain), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    /**
     * Opens a full-width tag-name dialog. The listener gets (false, "") when Cancel is tapped and
     * (true, text) when Add is tapped with non-empty text.
     */
    public static void showTagDialog(Context context, TagDialogListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.tag_name_dialog_layout);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCancelable(true);

        dialog.show();
        TextView btnCancel = dialog.findViewById(R.id.btn_cancel_adding);
        TextView btnAdd = dialog.findViewById(R.id.btn_add_tag);
        EditText tagDesc = dialog.findViewById(R.id.edt_tag_desc);
        tagDesc.setText("");
        btnCancel.setOnClickListener(v -> {
            listener.onTagDialogClosed(false,"");
            dialog.dismiss();
        });
        btnAdd.setOnClickListener(v -> {
            // Empty input shows an error on the field and keeps the dialog open. Whitespace-only
            // input is not empty, so it is accepted.
            if (tagDesc.getText().toString().equals("")) {
                tagDesc.setError(context.getResources().getString(R.string.tag_description_required));
            } else {
                listener.onTagDialogClosed(true,tagDesc.getText().toString());
                dialog.dismiss();
            }
        });

    }

    /**
     * Fetches the list of apps only when Constants.appDetailList is empty and a network is
     * available. Otherwise no request is sent and the listener is not called.
     */
    public static void loadAppList(Context context, AppListListener listener) {
        // A one-element array, so the anonymous callback can write the message and then pass it to
        // the listener.
        final String[] errorMessage = {""};
        if (Constants.appDetailList.size() <= 0) {
            if (isNetworkAvailable(context)) {
                ApiClient.getApiService().fetchAppList(Constants.appListUrl, context.getPackageName()).enqueue(new Callback<AppModelResponse>() {
                    @Override
                    public void onResponse(Call<AppModelResponse> call, Response<AppModelResponse> response) {
                        // A null body throws inside the try and is caught, so the listener then
                        // gets the exception message. An empty string means success.
                        try {
                            AppModelResponse appResponse = response.body();
                            if (appResponse.isStatus()) {
                                Constants.appDetailList.addAll(appResponse.getData());
                                // Saves the server's dialog flag, which showAdDialog reads later
                                // to decide whether a banner may appear.
                                getPreferences(context).edit().putBoolean("is_dialog_shows", appResponse.isIs_dialog()).apply();
                                errorMessage[0] ="";
                            } else {
                                logDebug(context.getClass().getSimpleName(), "app response false" + appResponse.getMessage());
                            }
                        } catch (Exception ex) {
                            logMessage("list Apps Activity", ex.getMessage());
                            errorMessage[0]=ex.getMessage();
                        }
                        listener.onAppListLoaded(errorMessage[0]);
                    }

                    @Override
                    public void onFailure(Call<AppModelResponse> call, Throwable t) {
                        // On a transport failure the user sees a generic toast, and the listener
                        // is not called from this path.
                        AppUtils.showToast(context, context.getResources().getString(R.string.somethingwentwrong_please_trygain));
                        logMessage("list Apps Activity", t.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Copies the database file byte for byte into the backup directory on external storage. The
     * file is named from the current date-time plus ".db", and the outcome is always reported in a
     * long toast.
     */
    public static void backupDatabase(Context context) {
        File sd = Environment.getExternalStorageDirectory();
        String message = "";
        try {
            // Nothing is copied when external storage is not writable, and a permission message is
            // shown instead.
            if (sd.canWrite()) {
                File currentDB = getDatabaseFile(context);

                boolean state;
                // mkdirs creates the whole path if it is missing. A false return leaves state
                // false and gives the generic error message.
                if (!getBackupDirectory().exists()) {
                    state = getBackupDirectory().mkdirs();
                } else {
                    state = true;
                }
                if (state) {
                    String backupDBPath = getBackupFileName(context) + ".db";
                    File backupFileDB = new File(getBackupDirectory() + "/" + backupDBPath);
                    // Both channels are closed even when opening or copying fails.
                    try (FileChannel src = new FileInputStream(currentDB).getChannel();
                         FileChannel dst = new FileOutputStream(backupFileDB).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                    message =context.getResources().getString(R.string.backupcreatedsucessmessage);

                } else {
                    message = context.getResources().getString(R.string.backupsometingwentwrong);
                }
            } else {
                message =context.getResources().getString(R.string.backupPermissionerror);
            }
        } catch (Exception e) {
            // The exception message, which can be null, replaces the toast text.
            message= e.getMessage();
            logDebug("error backup", e.getMessage());
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void checkpointDatabase(Context context) {
        try {
            DatabaseManager.getInstance(context).getDatabase().getDao().runRawQuery(new SimpleSQLiteQuery("pragma wal_checkpoint(full)"));
        } catch (Exception ex) {
            showToastAndLog(context,ex.getMessage(),"Commit Database " + ex.getMessage());
        }
    }

    /**
     * Returns false, so as shown logDebug writes nothing.
     */
    public static boolean isDebugMode() {
        return false;
    }

    public static void logDebug(String Tag,String Message)
    {
        if(isDebugMode()) {
            // Log.e is used, so debug messages appear at error level when enabled.
            Log.e(Tag, Message);
        }
    }

    /**
     * Always returns the VIEW intent for the URL. It is started here only when needToOpenNow is
     * true, so callers can start it themselves otherwise.
     */
    public static Intent openUrl(Context context, boolean needToOpenNow,String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        if (needToOpenNow)
            context.startActivity(i);
        return i;
    }

    /**
     * Opens the file through a FileProvider content URI, which requires a provider with this
     * authority declared for the app. The read-permission flag lets the viewer open the URI, and a
     * missing viewer app gives a short toast instead of a crash.
     */
    public static void openExcelFile(Context context, File file) {
        if (!file.exists()) {
            showToast(context,context.getResources().getString(R.string.file_not_found_please_download_again));
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri data = FileProvider.getUriForFile(context,"com.melriria.bloodglucosetracker.sugar.provider", file);
            intent.setDataAndType(data, "application/vnd.ms-excel");
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void rateApp(Context context) {
        // The market: scheme opens a store app. If none can handle it, the catch retries with the
        // web store page.
        Uri uri = Uri.parse("market://details?id=" + context.getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + context.getApplicationContext().getPackageName())));
        }
    }

    /**
     * Sets up the library's rating dialog with the complaint address from resources, upper bound 4
     * and showAfter 3. The two listeners handle the negative-review and review callbacks.
     */
    public static void showFeedbackDialog(Context context,NegativeReviewListener listener,ReviewListener callback) {
        FiveStarsDialog dialog=new FiveStarsDialog(context, context.getResources().getString(R.string.emaiidforcomplain));
        dialog.setForceMode(false);
        dialog.setUpperBound(4);
        dialog.setNegativeReviewListener(listener);
        dialog.setReviewListener(callback);
        dialog.showAfter(3);
    }

    /**
     * Logs an analytics event with the type and package before building the intent. The returned
     * intent targets the store app when one resolves, and the web page otherwise. It is started
     * here only when needToDelay is true.
     */
    public static Intent openPlayStore(Context context,String packageName,boolean needToDelay,String type) {
        AnalyticsLogger.logAnalyticsEvent(type, packageName);
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent in;
        try {
            in=new Intent(Intent.ACTION_VIEW, marketUri);
            in.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // Building the intent never throws: a device with no app for market links is found
            // here, and gets the web store page.
            if (in.resolveActivity(context.getPackageManager()) == null)
                throw new ActivityNotFoundException();
        } catch (ActivityNotFoundException e) {
            in=new Intent(Intent.ACTION_VIEW, webUri);
        }

        if(needToDelay)
            context.startActivity(in);
        return in;
    }

    /**
     * Overwrites the app's database file with the bytes of the file at uploadedBackupPath,
     * creating the target file first if it does not exist.
     */
    public static void restoreDatabase(Context context, String uploadedBackupPath) {
        File sd = Environment.getExternalStorageDirectory();
        String message = "";
        try {
            if (sd.canWrite()) {
                File currentDB = getDatabaseFile(context);
                boolean state;
                if (!currentDB.exists()) {
                    state = currentDB.createNewFile();
                } else {
                    state = true;
                }
                if (state) {
                    // The copy writes through getDatabasePath, the same file as currentDB, so the
                    // existing contents are replaced by the backup.
                    try (FileChannel src = new FileInputStream(uploadedBackupPath).getChannel();
                         FileChannel dst = new FileOutputStream(getDatabasePath(context)).getChannel()) {
                        dst.transferFrom(src, 0, src.size());
                    }
                    message =context.getResources().getString(R.string.backupRestoredsucessmessage);
                } else {
                    message = context.getResources().getString(R.string.backupsometingwentwrong);
                }
            } else {
                message=context.getResources().getString(R.string.backupPermissionerror);
            }
        } catch (Exception e) {
            // On failure the error text is toasted here, and message is cleared, so the final
            // toast below is empty.
            showToast(context,e.getMessage());
            logDebug("error Restore", e.toString());
            message="";
        }
        // recreate the database manager for the restored file
        new DatabaseManager(context);
        // The DatabaseManager is rebuilt whether or not the copy succeeded, so this toast follows
        // every outcome.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Opens a chooser with a plain-text share whose body is the shareapptext string followed by
     * the store link built from this app's package name.
     */
    public static void shareApp(Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.shareapptext) +
                " https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName());

        context.startActivity(Intent.createChooser(shareIntent, "choose one"));
    }

    /**
     * Shares the file as an Excel attachment through a FileProvider content URI. The read grant
     * lets the receiving app open it, and a missing file gives a toast instead.
     */
    public static void shareFile(Context context, File file) {
        if (!file.exists()) {
            showToast(context, context.getResources().getString(R.string.file_not_found_please_download_again));
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            Uri u = FileProvider.getUriForFile(context, "com.melriria.bloodglucosetracker.sugar.provider", file);
            share.setType("application/vnd.ms-excel");

            share.putExtra(Intent.EXTRA_STREAM, u);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share, "Share using"));
        }
    }

    /**
     * Resolves the theme's colorAccent to a colour value and gives it to SnackbarUtils before the
     * snackbar is shown. Passing true follows references, so typedValue.data holds the final
     * colour.
     */
    public static void showSnackbar(Context context, ConstraintLayout mainlayout, String msg) {
        Snackbar snackbar = Snackbar.make(mainlayout, msg, Snackbar.LENGTH_SHORT);
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);

        SnackbarUtils.colorSnackbar(snackbar, typedValue.data);
        snackbar.show();
    }

    /**
     * Returns a new list of the selected tags in their original order. An empty input gives an
     * empty list, and the input list is not modified.
     */
    public static ArrayList<Tag> filterSelected(ArrayList<Tag> tags) {
        ArrayList<Tag> selectedTags = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).isSelected()) {
                selectedTags.add(tags.get(i));
            }
        }
        return selectedTags;
    }

    /**
     * Builds the backup name from the current time in the preferred date-time format, with 0 as
     * the default index. Characters not allowed in file names, plus '&' and the apostrophe, become
     * '_', so "a/b:c" becomes "a_b_c".
     */
    public static String getBackupFileName(Context context) {
        SharedPreferences prefs=getPreferences(context);
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getResources().getStringArray(R.array.datetime_format_array)[prefs.getInt(context.getResources().getString(R.string.pref_dateformat), 0)]);
        String date = dateFormat.format(new Date());
        return date.replaceAll("[;\\\\/:*?\"<>|&']", "_");
    }

    public static String joinIds(ArrayList<Tag> selectedTags) {
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < selectedTags.size(); i++) {
            // A comma is added only once some text exists. For example, ids 1 and 3 give "1,3",
            // and an empty list gives "".
            if (!res.toString().equals("")) {
                res.append(",");
            }
            res.append(selectedTags.get(i).getId());
        }
        return res.toString();
    }

    /**
     * Builds the backup directory File on each call and logs its path in debug mode.
     */
    private static File getBackupDirectory() {
        logDebug("path",getBackupDirectoryPath());
        return new File(getBackupDirectoryPath());
    }

    /**
     * The backup folder is <external storage root>/<glucoseLabel>/<databaseLabel>, and
     * backupDatabase creates it when it is missing.
     */
    public static String getBackupDirectoryPath() {
        return Environment.getExternalStorageDirectory() +
                "/" + Constants.glucoseLabel + "/" +
                Constants.databaseLabel;
    }


    public static File getDatabaseFile(Context context) {
        return new File(getDatabasePath(context));
    }

    /**
     * Context.getDatabasePath resolves the name inside the app's private databases directory, the
     * same file that the backup and restore helpers copy.
     */
    public  static String getDatabasePath(Context context) {
        return context.getDatabasePath(DatabaseManager.databaseName).getPath();
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getDateTimeFormat(Context context) {
        SharedPreferences prefs=getPreferences(context);
        return new SimpleDateFormat(context.getResources().getStringArray(R.array.datetime_format_array)[prefs.getInt(context.getResources().getString(R.string.pref_dateformat), Constants.selectedIndex)]);
    }

    /**
     * The dialog is returned unshown, so the caller shows and dismisses it. It cannot be
     * cancelled, and the transparent window background leaves only the custom layout visible.
     */
    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progressdialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Every preference read and write in these helpers uses this one private file, including
     * "is_dialog_shows", "pref_is_in_app_purchase" and the custom ad date.
     */
    public static SharedPreferences getPreferences(Context context)
    {
       return context.getSharedPreferences(Constants.prefsFileName, Context.MODE_PRIVATE);
    }

    /**
     * Shows a random full-screen app banner, at most once per calendar day. This happens only when
     * no in-app purchase is recorded, the server flag is set and loadAppList has filled the list.
     */
    public static void showAdDialog(Context context){

        boolean showDialog=getPreferences(context).getBoolean("is_dialog_shows", false);
        if (getPreferences(context).getBoolean("pref_is_in_app_purchase", false) == false) {
            if(showDialog)
            {
                SharedPreferences pref = getPreferences(context);
                SharedPreferences.Editor editor = pref.edit();
                Date today;
                Date customDate;
                try {
                    // Both dates are formatted and parsed again with Constants.dateFormat to drop
                    // the time of day. Here today holds the stored last-shown day (the epoch when
                    // nothing is stored) and customDate holds the current day, and the banner
                    // appears only when the stored day is earlier.
                    today = Constants.dateFormat.parse(Constants.dateFormat.format(new Date(pref.getLong(Constants.customAdDatePref, 0))));
                    customDate = Constants.dateFormat.parse(Constants.dateFormat.format(new Date(Calendar.getInstance().getTime().getTime())));
                    if (Constants.appDetailList.size() >= 1 && today.before(customDate)) {

                        Random rand = new Random();
                        // nextInt(size) picks an index from 0 to size - 1. The size check just
                        // above ensures the list is not empty.
                        int random = rand.nextInt(Constants.appDetailList.size());

                        Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_ads_dialog);
                        Objects.requireNonNull(dialog.getWindow()).setLayout(-1, -1);
                        dialog.setCancelable(true);

                        ImageView ivAd = dialog.findViewById(R.id.iv_image_customadsdialog);
                        ImageView ivCancle = dialog.findViewById(R.id.iv_cancle_customadsdialog);

                        ivAd.setOnClickListener(view -> {
                            openPlayStore(context, Constants.appDetailList.get(random).getApp_package(), true, AnalyticsLogger.customDialogType);
                            dialog.dismiss();
                        });
                        // The dialog is shown only after the image request finishes. Only a
                        // successful load saves today as the last-shown date, so after an error
                        // the banner can come back later that day.
                        com.squareup.picasso.Picasso.get().load(Constants.appDetailList.get(random).getApp_banner()).into(ivAd, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                editor.putLong(Constants.customAdDatePref, customDate.getTime()).apply();
                                dialog.show();
                            }

                            @Override
                            public void onError(Exception e) {
                                dialog.show();
                            }
                        });

                        ivCancle.setOnClickListener(view -> {
                            AnalyticsLogger.logAnalyticsEvent(AnalyticsLogger.customDialogType, AnalyticsLogger.cancelCustomDialogType);
                            dialog.dismiss();
                        });
                    }
                }catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back press or an outside touch, so only Yes or No closes
     * it. The dialog is dismissed before the listener runs, and Operationtype is passed back so
     * one listener can handle several operations.
     */
    public static void showYesNoDialog(Context context,String title,String Message,int resIcon,int Operationtype,DeleteConfirmListener listener)
    {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.yesno_layout);
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView lblTitle=dialog.findViewById(R.id.tv_dialog_title);
        TextView lblMessage=dialog.findViewById(R.id.tv_dialog_message);
        ImageView ivImage=dialog.findViewById(R.id.iv_dialog_icon);

        TextView btnYes=dialog.findViewById(R.id.btn_dialog_yes);
        TextView btnNo=dialog.findViewById(R.id.btn_dialog_no);

        lblTitle.setText(title);
        lblMessage.setText(Message);
        ivImage.setImageResource(resIcon);

        btnYes.setOnClickListener(val->{
            dialog.dismiss();
            listener.onDeleteConfirmed(true,Operationtype);
        });
        btnNo.setOnClickListener(val->{
            dialog.dismiss();
            listener.onDeleteConfirmed(false,Operationtype);
        });
    }


}
