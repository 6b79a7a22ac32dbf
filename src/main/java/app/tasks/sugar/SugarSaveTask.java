package app.tasks.sugar;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.glucose.SingleActivityListener;
import app.model.entry.Activity2;

public class SugarSaveTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final SingleActivityListener listener;
    private Dialog progressDialog;
    private long recordId;
    private Activity2 activity;

    public SugarSaveTask(Context context, Activity2 activity, SingleActivityListener listener) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;

        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        String errorMessage = "";
        try {
            // A nonzero timeMillis marks a stored row to update. Zero means a new row.
            if (activity.getTimeMillis() != 0) {
                DatabaseManager.getInstance(context).getDatabase().getDao().updateActivity(activity);
                AppUtils.logDebug("BloodSugar Updated, BsId =", activity.getTimeMillis() + "");
            } else {
                recordId = DatabaseManager.getInstance(context).getDatabase().getDao().insertActivity(activity);
                // The id returned by the insert goes into timeMillis, so saving the same object
                // again updates it instead of inserting a second row.
                activity.setTimeMillis(recordId);
                AppUtils.logDebug("BloodSugar Added, BsId =", recordId + "");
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
        listener.onActivityLoaded(errorMessage, activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
