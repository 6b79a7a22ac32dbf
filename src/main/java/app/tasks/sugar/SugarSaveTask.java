/*
 * Stores one blood sugar record on a worker thread, using an insert for id 0 and an update
 * otherwise, while a progress dialog is shown. The listener receives the same object afterwards,
 * holding the inserted id where one was created, plus the error text.
 */
package app.tasks.sugar;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.bloodsugar.BloodSugarSaveListener;
import app.model.entry.BloodSugar;

public class SugarSaveTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final BloodSugarSaveListener listener;
    private Dialog progressDialog;
    /**
     * Set only by the insert; it stays 0 on updates.
     */
    private long recordId;
    private BloodSugar bloodSugar;

    public SugarSaveTask(Context context, BloodSugar bloodSugar, BloodSugarSaveListener listener) {
        this.context = context;
        this.bloodSugar = bloodSugar;
        this.listener = listener;

        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        // Empty signals success; a caught exception replaces it with the message, possibly null.
        String errorMessage = "";
        try {
            // A nonzero id marks a stored row to update. Zero means a new row.
            if (bloodSugar.getId() != 0) {
                DatabaseManager.getInstance(context).getDatabase().getDao().updateBloodSugar(bloodSugar);
                AppUtils.logDebug("BloodSugar Updated, BsId =", bloodSugar.getId() + "");
            } else {
                recordId = DatabaseManager.getInstance(context).getDatabase().getDao().insertBloodSugar(bloodSugar);
                // The id returned by the insert goes into id, so saving the same object
                // again updates it instead of inserting a second row.
                bloodSugar.setId(recordId);
                AppUtils.logDebug("BloodSugar Added, BsId =", recordId + "");
            }
        } catch (Exception ex) {
            // An insert that throws never reaches setId, so the object stays at id 0 and saving it
            // again inserts.
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        progressDialog.dismiss();
        // The object is handed over even after a failure; the listener must check errorMessage
        // first.
        listener.onBloodSugarSaved(errorMessage, bloodSugar);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
