package app.medication;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.medication.MedicationSaveListener;
import app.model.entry.Medication;

/**
 * This class is responsible for adding or updating a medication record in database
 */
public class MedicationSaveTask extends AsyncTask<String, Void, String> {
    private Context context;
    private MedicationSaveListener callback;
    private Medication medication;
    private Dialog progressDialog;
    private long savedId;


    public MedicationSaveTask(Context context, Medication medication, MedicationSaveListener callback) {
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
            // A non-zero id means the record already exists and is updated. Zero means it
            // is inserted.
            if (medication.getId() != 0) {
                DatabaseManager.getInstance(context).getDatabase().getDao().updateMedication(medication);
                message = "Medication Updated, BsId =";
                id = medication.getId() + "";
            } else {
                savedId = DatabaseManager.getInstance(context).getDatabase().getDao().insertMedication(medication);
                // The new row id is written back into id, so the callback receives the id
                // and a later save of this object updates it.
                medication.setId(savedId);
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
        callback.onMedicationSaved(result, medication);
    }
}
