/*
 * Loads every stored tag off the UI thread and flags as selected those whose ids appear in the
 * given comma separated id string, then passes the list, an error message and an empty flag to
 * TagListListener on the UI thread. No dialog is shown.
 */
package app.tag;

import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.tag.TagListListener;
import app.model.entry.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class is responsible for loading a list of tags from database
 */
public class TagLoadTask extends AsyncTask<String, Void, String> {
    private Context context;
    private TagListListener callback;
    private boolean empty = false;
    private List<Tag> tags;
    /**
     * Must not be null when tags exist, since it is split in doInBackground; an empty string
     * selects nothing.
     */
    private String tagIds;


    public TagLoadTask(Context context, String ids, TagListListener callback) {
        this.context = context;
        this.tagIds = ids;
        this.callback = callback;
        tags = new ArrayList<>();
        AppUtils.createProgressDialog(context);
    }


    @Override
    protected String doInBackground(String... strings) {
        String result = "";
        try {
            tags = DatabaseManager.getInstance(context).getDatabase().getDao().getAllTags();
            AppUtils.logDebug("Tag list size", "" + tags.size());

            if (tags.size() <= 0) {
                empty = true;
            } else {
                // mark the tags whose ids appear in the comma separated id list
                String[] parts = tagIds.split("\\s*,\\s*");
                Set set2 = new HashSet<>(Arrays.asList(parts));
                AppUtils.logDebug("Tag_Ids size", set2.toString() + "");

                for (int i = 0; i < tags.size(); i++) {
                    if (set2.contains("" + tags.get(i).getId()))
                        tags.get(i).setSelected(true);
                }
            }
        } catch (Exception e) {
            // If splitting fails, the full tag list is still returned with no tag selected.
            result = e.getMessage();
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        callback.onTagsLoaded(result, tags, empty);
    }
}
