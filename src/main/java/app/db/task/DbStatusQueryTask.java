/*
 * Reads the auto-sync preference on a background thread and reports it to a StatusChangeListener.
 * doInBackground stores the enabled flag in a field, and onPostExecute, which runs after it on the
 * UI thread, passes that flag and the error text to the listener; no dialog is shown.
 */
package app.db.task;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Objects;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.status.StatusChangeListener;

public class DbStatusQueryTask extends AsyncTask<String, Void, String> {

    private Context context;
    private StatusChangeListener listener;
    /**
     * Stays false when the query throws, so a failure reports a non-empty error together with
     * false.
     */
    boolean updated = false;

    public DbStatusQueryTask(Context context, StatusChangeListener listener) {
        this.context = context;

        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        String errorMessage = "";
        try {
            updated = DatabaseManager.getInstance(context).getDatabase().getDao().getSyncPreference().isEnabled();
            AppUtils.logDebug(" in app db status (update query)  ","" + updated);
        } catch (Exception e) {
            // An exception with an empty message is reported as "error", so an empty result only
            // comes from a query that succeeded.
            errorMessage = (!Objects.equals(e.getMessage(), "")) ? e.getMessage() : "error";
        }
        return errorMessage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);

        listener.onStatusChanged(errorMessage, updated);
    }
}
