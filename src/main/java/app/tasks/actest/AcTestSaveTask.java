/*
 * Saves one A1c test off the UI thread, either updating its stored row or inserting a new one, and
 * hands the same object back to the listener. The progress dialog is created in the constructor,
 * shown in onPreExecute and dismissed in onPostExecute just before the callback.
 */
package app.tasks.actest;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.actest.AcTestSaveListener;
import app.model.entry.AcTest;

public class AcTestSaveTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final AcTestSaveListener listener;
    private Dialog progressDialog;
    /**
     * Holds the id returned by an insert. On the update path it keeps its default of 0.
     */
    private long recordId;
    private AcTest acTest;

    public AcTestSaveTask(Context context, AcTest acTest, AcTestSaveListener listener) {
        this.context = context;
        this.acTest = acTest;
        this.listener = listener;

        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        String errorMessage = "";
        try {
            // A nonzero id marks a stored row to update. Zero means a new row.
            if (acTest.getId() != 0) {
                DatabaseManager.getInstance(context).getDatabase().getDao().updateAcTest(acTest);
                AppUtils.logDebug("AcTest Updated, AcId =", acTest.getId() + "");
            } else {
                recordId = DatabaseManager.getInstance(context).getDatabase().getDao().insertAcTest(acTest);
                // The id returned by the insert goes into id, so saving the same object
                // again updates it instead of inserting a second row.
                acTest.setId(recordId);
                AppUtils.logDebug("AcTest Added, AcId =", recordId + "");
            }
        } catch (Exception ex) {
            // On failure the listener still receives the object. After a failed insert its id
            // stays 0, so a retry inserts again.
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        progressDialog.dismiss();
        // The listener gets the instance that was passed in, now carrying the new id after a
        // successful insert.
        listener.onAcTestSaved(errorMessage, acTest);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
