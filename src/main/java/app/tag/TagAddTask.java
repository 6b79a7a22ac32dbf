package app.tag;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.alarm.SingleAlarmListener;
import app.model.entry.Label;

/**
 * This class is responsible for adding a tag in the database
 */
public class TagAddTask extends AsyncTask<String, Void, String> {
    Label tag;
    private Context context;
    private SingleAlarmListener callback;
    private Dialog progressDialog;
    private String tagName;
    private long tagId;


    public TagAddTask(Context context, String tagName, SingleAlarmListener callback) {
        this.context = context;
        this.tagName = tagName;
        this.callback = callback;
        progressDialog = AppUtils.createProgressDialog(context);
    }


    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            tag = new Label();
            tag.setName(tagName);
            // Every tag added here gets the fixed value "ic_tag" and the hidden flag set.
            tag.setValue("ic_tag");
            tag.setHidden(true);

            tagId = DatabaseManager.getInstance(context).getDatabase().getDao().insertLabel(tag);

            // The insert's returned row id becomes the tag's code, which is the value other
            // records list in their tag fields.
            tag.setCode(tagId);
            AppUtils.logDebug("tag added, id =", "" + tagId);
        } catch (Exception e) {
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
        // The tag is handed back even on failure, in which case its code was never set.
        callback.onLabelLoaded(result, tag);
    }
}
