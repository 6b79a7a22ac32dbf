/*
 * Marks one medication as removed by writing status 0 to its database row on a background thread,
 * then reports the outcome and the list position to MedicationDeleteListener on the UI thread,
 * with a progress dialog shown in between.
 */
package app.medication;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.medication.MedicationDeleteListener;

/**
 * This class is responsible for deleting record from database
 */
public class MedicationDeleteTask extends AsyncTask<String, Void, String> {
    private Context context;
    private MedicationDeleteListener callback;
    private Dialog progressDialog;
    private long medicationId;
    /**
     * Not used for the update; it is handed back unchanged so the caller can drop the matching
     * list item.
     */
    private int position;


    public MedicationDeleteTask(Context context, long id, int position, MedicationDeleteListener callback) {
        this.context = context;
        this.medicationId = id;
        this.position = position;
        this.callback = callback;
        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            DatabaseManager.getInstance(context).getDatabase().getDao().updateMedicationStatus(medicationId, 0);
        } catch (Exception e) {
            // An empty result means success; otherwise it holds the exception message.
            result = e.getMessage();
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        progressDialog.dismiss();
        callback.onMedicationDeleted(result, position);
    }
}
