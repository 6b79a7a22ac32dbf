/*
 * Deletes one file on a background thread behind a progress dialog, then reports to a
 * FileDeleteListener. The list position is not used for the deletion. It is handed back unchanged
 * with the error text so the caller can update the matching row. An empty error string means the
 * file was removed.
 */
package app.file.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import app.api.file.FileDeleteListener;

import java.io.File;

public class FileDeleteTask extends AsyncTask<String, Void, String> {

    private Dialog progressDialog;
    private String filePath;
    /**
     * Carried only for the callback.
     */
    private int position;
    private FileDeleteListener listener;

    public FileDeleteTask(Context context, String filePath, int position, FileDeleteListener listener) {
        this.filePath = filePath;
        this.position = position;
        this.listener = listener;
        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {

        String errorMessage = "";

        try {
            File file = new File(filePath);
            // File.delete() returns false rather than throwing when the file is missing or cannot
            // be removed, so that case is reported here.
            if (!file.delete()) {
                errorMessage = "Unable to delete " + file.getName();
            }
        } catch (Exception e) {
            // An exception such as a SecurityException replaces the "Unable to delete" text with
            // the exception's own message.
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
        listener.onFileDeleted(errorMessage, position);

    }
}
