package app.medication;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.meal.SingleMealListener;
import app.model.entry.Glucose;

/**
 * This class is responsible for adding or updating a medication record in database
 */
public class MedicationSaveTask extends AsyncTask<String, Void, String> {
    private Context context;
    private SingleMealListener callback;
    private Glucose medication;
    private Dialog progressDialog;
    private long savedId;


    public MedicationSaveTask(Context context, Glucose medication, SingleMealListener callback) {
        this.context = context;
        this.medication = medication;
        this.callback = callback;
        progressDialog = AppUtils.createProgressDialog(context);
    }


    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            String message = "Medication Added, BsId =";
            String id = "";
            // A non-zero timeMillis means the record already exists and is updated. Zero means it
            // is inserted.
            if (medication.getTimeMillis() != 0) {
                DatabaseManager.getInstance(context).getDatabase().getDao().updateMedication(medication);
                message = "Medication Updated, BsId =";
                id = medication.getTimeMillis() + "";
            } else {
                savedId = DatabaseManager.getInstance(context).getDatabase().getDao().insertGlucose(medication);
                // The new row id is written back into timeMillis, so the callback receives the id
                // and a later save of this object updates it.
                medication.setTimeMillis(savedId);
                id = savedId + "";
            }
            AppUtils.logDebug(message, id);
        } catch (Exception e) {
            // An empty result means success. Otherwise the result holds the exception's message.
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
        callback.onGlucoseLoaded(result, medication);
    }
}
