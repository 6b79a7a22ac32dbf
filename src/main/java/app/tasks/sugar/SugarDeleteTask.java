/*
 * Changes the status of one blood sugar record on a worker thread while a progress dialog is
 * shown. doInBackground writes status 0 for recordId, and onPostExecute then closes the dialog and
 * reports the error text and the given position to the listener.
 */
package app.tasks.sugar;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.bloodsugar.BloodSugarDeleteListener;

/**
 * Sets one blood sugar reading's status to 0 through a status update rather than a delete call.
 */
public class SugarDeleteTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final BloodSugarDeleteListener listener;
    private Dialog progressDialog;
    private long recordId;
    /**
     * Not used by the database call; it is returned untouched so the caller knows which list row
     * the record came from.
     */
    private int position;

    public SugarDeleteTask(Context context, long recordId, int position, BloodSugarDeleteListener listener) {
        this.context = context;
        this.recordId = recordId;
        this.position = position;
        this.listener = listener;

        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        // The listener reads an empty string as success. A caught exception replaces it with its
        // message, and that message can be null.
        String errorMessage = "";
        try {
            DatabaseManager.getInstance(context).getDatabase().getDao().updateBloodSugarStatus(recordId, 0);
        } catch (Exception ex) {
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        progressDialog.dismiss();
        listener.onBloodSugarDeleted(errorMessage, position);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
