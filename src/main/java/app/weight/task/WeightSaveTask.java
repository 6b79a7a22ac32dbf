/*
 * Saves one Weight on a background thread behind a progress dialog and returns the same object to
 * a WeightSaveListener. doInBackground updates or inserts depending on the object's id and writes
 * a generated id back into it. onPostExecute then passes the error text and that object to the
 * listener.
 */
package app.weight.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import app.api.weight.WeightSaveListener;
import app.model.entry.Weight;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

public class WeightSaveTask extends AsyncTask<String, Void, String> {

    private Context context;
    private WeightSaveListener listener;
    private Dialog progressDialog;
    private Weight weight;
    /**
     * Holds the id returned by an insert; after an update it stays 0.
     */
    private long weightId;

    public WeightSaveTask(Context context, Weight weight, WeightSaveListener listener) {
        this.context = context;
        this.weight = weight;
        this.listener = listener;
        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {

        String errorMessage = "";

        try {

            // an existing record is updated, a new one is inserted and gets its generated id
            if (weight.getId() != 0) {
                DatabaseManager.getInstance(context).getDatabase().getDao().updateWeight(weight);
                AppUtils.logDebug("Weight Updated, WgId =","" + weight.getId());

            } else {
                weightId = DatabaseManager.getInstance(context).getDatabase().getDao().insertWeight(weight);
                // Written back so the listener receives the record with its new id. Saving the
                // same object again is then an update, not a second insert.
                weight.setId(weightId);
                AppUtils.logDebug("Weight Updated, WgId = =","" + weightId);

            }

        } catch (Exception e) {
            errorMessage = e.getMessage();
        }

        return errorMessage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);

        progressDialog.dismiss();
        // The object is passed even when the save failed, in which case a new record keeps id 0.
        listener.onWeightSaved(errorMessage, weight);
    }
}
