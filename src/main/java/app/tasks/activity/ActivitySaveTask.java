package app.tasks.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.event.SingleEventListener;
import app.model.entry.Measurement;

public class ActivitySaveTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final SingleEventListener listener;
    private Dialog progressDialog;
    private long recordId;
    private Measurement measurement;

    public ActivitySaveTask(Context context, Measurement measurement, SingleEventListener listener) {
        this.context = context;
        this.measurement = measurement;
        this.listener = listener;

        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        String errorMessage = "";
        try {
            // A nonzero timeMillis marks a stored row to update. Zero means a new row.
            if (measurement.getTimeMillis() != 0) {
                DatabaseManager.getInstance(context).getDatabase().getDao().updateMeasurement(measurement);
                AppUtils.logDebug("AcTest Updated, AcId =", measurement.getTimeMillis() + "");
            } else {
                recordId = DatabaseManager.getInstance(context).getDatabase().getDao().insertMeasurement(measurement);
                // The id returned by the insert goes into timeMillis, so saving the same object
                // again updates it instead of inserting a second row.
                measurement.setTimeMillis(recordId);
                AppUtils.logDebug("AcTest Added, AcId =", recordId + "");
            }
        } catch (Exception ex) {
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        // The dialog is dismissed before the listener runs. An empty message means success, and a
        // failure may arrive as null.
        progressDialog.dismiss();
        listener.onEventLoaded(errorMessage, measurement);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
