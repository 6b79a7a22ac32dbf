/*
 * Saves one blood pressure record on a worker thread between showing and dismissing a progress
 * dialog. It inserts when the id is 0 and updates otherwise. The listener then gets the same
 * object back, carrying its new id after an insert, together with the error text.
 */
package app.tasks.pressure;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.bloodpressure.BloodPressureSaveListener;
import app.model.entry.BloodPressure;

public class PressureSaveTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final BloodPressureSaveListener listener;
    private Dialog progressDialog;
    /**
     * Written only in the insert branch. The update branch leaves it at 0.
     */
    private long recordId;
    private BloodPressure bloodPressure;

    public PressureSaveTask(Context context, BloodPressure bloodPressure, BloodPressureSaveListener listener) {
        this.context = context;
        this.bloodPressure = bloodPressure;
        this.listener = listener;

        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        // An empty string means success; otherwise it holds the exception message, which may be
        // null.
        String errorMessage = "";
        try {
            // A nonzero id marks a stored row to update. Zero means a new row.
            if (bloodPressure.getId() != 0) {
                DatabaseManager.getInstance(context).getDatabase().getDao().updateBloodPressure(bloodPressure);
                AppUtils.logDebug("BloodPressure Updated, BsId =", bloodPressure.getId() + "");
            } else {
                recordId = DatabaseManager.getInstance(context).getDatabase().getDao().insertBloodPressure(bloodPressure);
                // The id returned by the insert goes into id, so saving the same object
                // again updates it instead of inserting a second row.
                bloodPressure.setId(recordId);
                AppUtils.logDebug("BloodPressure Added, BsId =", recordId + "");
            }
        } catch (Exception ex) {
            // If the insert throws, setId is skipped, so the object keeps id 0 and the next save
            // inserts it again.
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        progressDialog.dismiss();
        // The object is passed on failure as well, so the listener has to check errorMessage
        // before trusting the id.
        listener.onBloodPressureSaved(errorMessage, bloodPressure);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
