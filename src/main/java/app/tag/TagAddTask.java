/*
 * Inserts a new tag with the given name on a background thread and hands the stored Tag, with its
 * new row id, to TagAddListener on the UI thread, showing a progress dialog meanwhile.
 */
package app.tag;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.tag.TagAddListener;
import app.model.entry.Tag;

/**
 * This class is responsible for adding a tag in the database
 */
public class TagAddTask extends AsyncTask<String, Void, String> {
    /**
     * Package-private and built inside doInBackground, so it is null until the task runs and is
     * the object the callback receives.
     */
    Tag tag;
    private Context context;
    private TagAddListener callback;
    private Dialog progressDialog;
    private String tagName;
    private long tagId;


    public TagAddTask(Context context, String tagName, TagAddListener callback) {
        this.context = context;
        this.tagName = tagName;
        this.callback = callback;
        progressDialog = AppUtils.createProgressDialog(context);
    }


    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            tag = new Tag();
            tag.setName(tagName);
            // Every tag added here gets the fixed icon "ic_tag" and the active flag set.
            tag.setIcon("ic_tag");
            tag.setActive(true);

            tagId = DatabaseManager.getInstance(context).getDatabase().getDao().insertTag(tag);

            // Writing the row id back lets the caller use the tag by id without reloading it; if
            // insertTag throws, this line is skipped and the tag goes back without an id while
            // result holds the message.
            tag.setId(tagId);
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
        callback.onTagAdded(result, tag);
    }
}
