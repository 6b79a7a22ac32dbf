/*
 * Marks one tag as removed by writing status 0 to its row on a background thread, then passes the
 * outcome and the list position to TagDeleteListener on the UI thread, with a progress dialog
 * shown in between.
 */
package app.tag;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.tag.TagDeleteListener;

/**
 * This class is responsible for removing a tag from database
 */
public class TagDeleteTask extends AsyncTask<String, Void, String> {
    private Context context;
    private TagDeleteListener callback;
    private Dialog progressDialog;
    /**
     * Only handed back to the callback so the caller can find the list item to remove.
     */
    private int position;
    private long tagId;


    public TagDeleteTask(Context context, long id, int position, TagDeleteListener callback) {
        this.context = context;
        this.tagId = id;
        this.position = position;
        this.callback = callback;
        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            DatabaseManager.getInstance(context).getDatabase().getDao().updateTagStatus(tagId, 0);
        } catch (Exception e) {
            // An empty result means the update ran without an exception.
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
        callback.onTagDeleted(result, position);
    }
}
