/*
 * Reads blood sugar readings from the database off the UI thread: every reading, plus those in the
 * monthly and weekly ranges given to the constructor, then passes all three lists, the error text
 * and an empty flag to BloodSugarStatisticsListener on the UI thread. No progress dialog is shown.
 */
package app.bloodsugar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.bloodsugar.BloodSugarStatisticsListener;
import app.model.entry.BloodSugar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class is responsible for fetching the blood sugar data from DB
 */
@SuppressLint("StaticFieldLeak")
public class BloodSugarLoadTask extends AsyncTask<String, Void, String> {
    private final Context context;
    private final BloodSugarStatisticsListener callback;
    /**
     * True only when the database holds no readings at all; a month or week with no readings
     * leaves it false.
     */
    private boolean empty = false;
    private final Date monthStart, monthEnd, weekStart, weekEnd;
    private List<BloodSugar> readings;
    /**
     * Start as empty lists so the callback gets empty lists, not null, when the range queries are
     * skipped or throw before assignment.
     */
    private List<BloodSugar> monthly, weekly;


    public BloodSugarLoadTask(Context context, Date ms, Date me, Date ws, Date we, BloodSugarStatisticsListener callback) {
        this.context = context;
        this.callback = callback;
        monthStart = ms;
        monthEnd = me;
        weekStart = ws;
        weekEnd = we;
        readings = new ArrayList<>();
        monthly = new ArrayList<>();
        weekly = new ArrayList<>();
    }


    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            readings = DatabaseManager.getInstance(context).getDatabase().getDao().getAllBloodSugars();
            AppUtils.logDebug("bloodSugar list by al time", "" + readings.size());

            // The two range queries run only when at least one reading exists, both with true as
            // the third argument.
            if (readings.size() > 0) {
                monthly = DatabaseManager.getInstance(context).getDatabase().getDao().getBloodSugarsBetween(monthStart, monthEnd, true);
                AppUtils.logDebug("bloodSugar List Monthly size", "" + monthly.size());

                weekly = DatabaseManager.getInstance(context).getDatabase().getDao().getBloodSugarsBetween(weekStart, weekEnd, true);
                AppUtils.logDebug("bloodSugar List Weekly size", "" + weekly.size());
            } else {
                empty = true;
            }
        } catch (Exception e) {
            // The exception message becomes the result, and lists not yet reassigned keep their
            // earlier contents.
            result = e.getMessage();
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        callback.onStatisticsLoaded(result, readings, monthly, weekly, empty);
    }
}
