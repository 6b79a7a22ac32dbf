/*
 * Runs one status change for a blood pressure record on AsyncTask's worker thread, wrapped in a
 * progress dialog. onPreExecute shows the dialog, doInBackground writes status 0 for recordId, and
 * onPostExecute dismisses the dialog and passes the listener the error text along with the
 * unchanged position.
 */
package app.tasks.pressure;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.bloodpressure.BloodPressureDeleteListener;

/**
 * Sets one blood pressure reading's status to 0 through a status update rather than a delete call.
 */
public class PressureDeleteTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final BloodPressureDeleteListener listener;
    private Dialog progressDialog;
    private long recordId;
    /**
     * The database call never reads position; it is handed back to the listener so the caller can
     * locate its own list entry.
     */
    private int position;

    public PressureDeleteTask(Context context, long recordId, int position, BloodPressureDeleteListener listener) {
        this.context = context;
        this.recordId = recordId;
        this.position = position;
        this.listener = listener;

        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        // An empty string means success. On failure it becomes the exception message, which is
        // null when the exception carries none.
        String errorMessage = "";
        try {
            DatabaseManager.getInstance(context).getDatabase().getDao().updateBloodPressureStatus(recordId, 0);
        } catch (Exception ex) {
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        progressDialog.dismiss();
        listener.onBloodPressureDeleted(errorMessage, position);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
