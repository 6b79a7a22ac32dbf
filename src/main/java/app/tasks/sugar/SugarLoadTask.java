/*
 * Reads blood sugar records in the background, either all of them or a date range, and gives each
 * record the tags its tags text lists. The UI-thread steps before and after the background step
 * show and close an optional dialog. onPostExecute reports through the export callback when byDate
 * is set, passing through file and fileName, and through the load callback otherwise. Records,
 * empty and the error text are written by doInBackground and read only in onPostExecute.
 */
package app.tasks.sugar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.bloodsugar.BloodSugarListListener;
import app.model.entry.BloodSugar;
import app.model.entry.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SugarLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Context context;
    private final BloodSugarListListener listener;
    /**
     * Null when showProgress is false; the show and dismiss calls check the same flag before
     * touching it.
     */
    private Dialog progressDialog;
    private List<BloodSugar> records;
    private List<Tag> tags;
    /**
     * True only for a query that returned zero rows. If an exception comes first, it remains false
     * even though nothing was loaded.
     */
    private boolean empty = false;
    private boolean byDate = false;
    private boolean inclusive = false;
    private Date startDate, endDate;
    private File file;
    private String fileName;
    private boolean showProgress = true;

    public SugarLoadTask(Context context, boolean byDate, Date startDate, Date endDate, File file, String fileName, boolean inclusive, boolean showProgress, BloodSugarListListener listener) {
        this.context = context;
        this.byDate = byDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.file = file;
        this.fileName = fileName;
        this.inclusive = inclusive;
        this.showProgress = showProgress;
        this.listener = listener;

        // Gives the listener an empty list rather than null when the query fails before records is
        // reassigned.
        records = new ArrayList<>();
        tags = new ArrayList<>();

        if (showProgress)
            progressDialog = AppUtils.createProgressDialog(context);
    }

    /**
     * Loads every blood sugar reading with a dialog. byDate stays false and showProgress keeps its
     * default of true.
     */
    public SugarLoadTask(Context context, BloodSugarListListener listener) {
        this.context = context;
        this.listener = listener;

        records = new ArrayList<>();
        tags = new ArrayList<>();
        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        String errorMessage = "";
        try {
            if (byDate)
                records = DatabaseManager.getInstance(context).getDatabase().getDao().getBloodSugarsBetween(startDate, endDate, inclusive);
            else
                records = DatabaseManager.getInstance(context).getDatabase().getDao().getAllBloodSugars();
            AppUtils.logDebug("BloodSugar list size", records.size() + "");

            // The tag table is queried only when some record exists, so an empty result skips that
            // query.
            if (records.size() <= 0) {
                empty = true;
            } else {
                tags = DatabaseManager.getInstance(context).getDatabase().getDao().getAllTags();
                // With no tags defined, setTagList is never called on any record.
                if (tags.size() > 0) {
                    // attach the tags whose ids appear in the record's comma-separated list
                    for (int i = 0; i < records.size(); i++) {
                        ArrayList<Tag> entryTags = new ArrayList<>();
                        // The tags field holds the tag codes. Example: "3, 6 ,8" splits
                        // to {"3","6","8"}, so tags with ids 6 and 8 attach. A null
                        // tags field throws here and fails the whole load.
                        String[] array2 = records.get(i).getTags().split("\\s*,\\s*");
                        // Ids are matched as text, so only a tag id's plain decimal form matches.
                        // Whitespace before the first code is not stripped by the split, so " 3"
                        // matches nothing.
                        Set<String> set = new HashSet<>(Arrays.asList(array2));
                        for (int x = 0; x < tags.size(); x++) {
                            if (set.contains(tags.get(x).getId() + ""))
                                entryTags.add(tags.get(x));
                        }
                        records.get(i).setTagList(entryTags);
                    }
                }
            }
        } catch (Exception ex) {
            // One catch covers the whole load. A failure partway through the tag loop still
            // reaches the listener, with earlier records carrying tag lists and later ones not.
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        if (showProgress)
            progressDialog.dismiss();
        // The callback depends only on byDate, so every date-range load arrives as an export.
        if (byDate) {
            listener.onBloodSugarsExported(errorMessage, records, file, fileName, empty);
        } else {
            listener.onBloodSugarsLoaded(errorMessage, records, empty);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            progressDialog.show();
    }
}
