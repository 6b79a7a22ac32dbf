/*
 * Writes the auto-sync setting to the database on a background thread. With a listener, a progress
 * dialog is shown before the write and dismissed after it, and the listener gets the error text.
 * The two-argument constructor leaves the listener null, so that variant neither shows the dialog
 * nor reports back.
 */
package app.db.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.status.StatusMessageListener;

import java.util.Objects;

public class DbStatusUpdateTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Context context;
    /**
     * The value passed to setAutoSync; it is fixed for the life of the task.
     */
    private final boolean dbStatus;
    private final Dialog progressDialog;
    private StatusMessageListener listener;


    public DbStatusUpdateTask(Context context, StatusMessageListener listener, boolean dbStatus) {
        this.context = context;

        this.listener = listener;
        this.dbStatus = dbStatus;
        progressDialog = AppUtils.createProgressDialog(context);
    }

    /**
     * The dialog is still created here, although onPreExecute and onPostExecute never touch it
     * while the listener is null.
     */
    public DbStatusUpdateTask(Context context, boolean dbStatus) {
        this.context = context;
        this.dbStatus = dbStatus;
        progressDialog = AppUtils.createProgressDialog(context);
    }


    @Override
    protected String doInBackground(String... params) {
        String errorMessage = "";
        try {
            DatabaseManager.getInstance(context).getDatabase().getDao().setAutoSync(dbStatus);
            AppUtils.logDebug("in app db status (Updated) ", "" + dbStatus);
        } catch (Exception e) {
            // An empty exception message becomes "error", so an empty string only ever means the
            // write succeeded.
            errorMessage = (!Objects.equals(e.getMessage(), "")) ? e.getMessage() : "error";
        }
        return errorMessage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // without a listener the task runs silently
        if (listener != null)
            progressDialog.show();
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        if (listener != null) {
            // The dialog is already gone by the time the listener runs.
            progressDialog.dismiss();
            listener.onStatusMessage(errorMessage);
        }
    }
}
