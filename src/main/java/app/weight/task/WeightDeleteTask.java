/*
 * Changes one weight record through the DAO on a background thread behind a progress dialog, then
 * tells a WeightDeleteListener. The record is found by its database id. The list position is only
 * passed back with the error text so the caller can update its list.
 */
package app.weight.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import app.api.weight.WeightDeleteListener;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

public class WeightDeleteTask extends AsyncTask<String, Void, String> {


    private Context context;
    private Dialog progressDialog;

    private int position;
    private long weightId;

    private WeightDeleteListener listener;

    public WeightDeleteTask(Context context, long weightId, int position, WeightDeleteListener listener) {
        this.context = context;

        this.weightId = weightId;
        this.position = position;
        this.listener = listener;

        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {

        String errorMessage = "";

        try {
            // The record is changed through updateWeightStatus with the value 0, not removed
            // through a delete call here.
            DatabaseManager.getInstance(context).getDatabase().getDao().updateWeightStatus(weightId, 0);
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
        // The error text is empty on success; otherwise it holds the exception message.
        listener.onWeightDeleted(errorMessage, position);
    }
}
