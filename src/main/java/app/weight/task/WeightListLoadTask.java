/*
 * Loads weight records on a background thread, attaches to each one the Tag objects named in its
 * tags text, and reports to a WeightListListener. The short constructor loads every record. The
 * long one can limit the load to a date range, optionally with deleted records, and carries a file
 * and name through untouched. useDateRange decides both the query in doInBackground and which
 * listener method onPostExecute calls.
 */
package app.weight.task;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import app.api.weight.WeightListListener;
import app.model.entry.Tag;
import app.model.entry.Weight;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WeightListLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Context context;
    private boolean emptyFlag = false;
    /**
     * When false, fromDate, toDate and includeDeleted are ignored, and the result goes to
     * onWeightsLoaded.
     */
    private boolean useDateRange = false;
    private boolean includeDeleted = false;
    /**
     * When false, the dialog is never created, so every use of progressDialog is guarded by this
     * flag.
     */
    private boolean showDialog = true;

    private Date fromDate;
    private Date toDate;
    private List<Weight> weights;
    private List<Tag> tags;
    private Dialog progressDialog;
    private final WeightListListener listener;

    /**
     * Not read by this task except to be passed to onWeightsExported.
     */
    private String fileName;
    private File file;

    public WeightListLoadTask(Context context, WeightListListener listener) {
        this.context = context;

        this.listener = listener;
        weights = new ArrayList<>();
        tags = new ArrayList<>();
        progressDialog = AppUtils.createProgressDialog(context);
    }

    /**
     * Passing useDateRange false here loads all records and calls onWeightsLoaded, so file and
     * fileName are then dropped.
     */
    public WeightListLoadTask(Context context, boolean useDateRange, Date fromDate, Date toDate, File file, String fileName, boolean includeDeleted, boolean showDialog, WeightListListener listener) {
        this.context = context;
        this.useDateRange = useDateRange;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.file = file;
        this.fileName = fileName;
        this.includeDeleted = includeDeleted;
        this.showDialog = showDialog;
        this.listener = listener;
        weights = new ArrayList<>();
        tags = new ArrayList<>();
        if (showDialog)
            progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {
        String errorMessage = "";

        try {
            weights = useDateRange ? DatabaseManager.getInstance(context).getDatabase().getDao().getWeightsBetween(fromDate, toDate, includeDeleted) : DatabaseManager.getInstance(context).getDatabase().getDao().getAllWeights();
            AppUtils.logDebug("Weight list size", "" + weights.size());
            // An empty result skips the tag query, and the listener receives the empty list with
            // emptyFlag set.
            if (weights.size() <= 0) {
                emptyFlag = true;
            } else {
                // Tags are read once and matched against every record, rather than queried per
                // record.
                tags = DatabaseManager.getInstance(context).getDatabase().getDao().getAllTags();
                // With no tags defined, setTagList is never called on any record.
                if (tags.size() > 0) {
                    // attach to each record the tags whose codes are listed in its comma-separated tags
                    for (int j = 0; j < weights.size(); j++) {
                        // A record whose tags text is empty splits to {""}, which matches no tag
                        // id, so it gets an empty list.
                        List<Tag> selectedTagList = new ArrayList<>();
                        // Commas with any surrounding spaces split the tags, e.g. "3, 5,7" gives
                        // {"3","5","7"}, so tags with codes 3, 5 and 7 are attached.
                        String[] selectedTagValArray = weights.get(j).getTags().split("\\s*,\\s*");
                        Set<String> selectedTagValSet = new HashSet<>(Arrays.asList(selectedTagValArray));
                        // The check is a set lookup per tag, so the cost is one pass over all tags
                        // for each record.
                        for (int i = 0; i < tags.size(); i++) {
                            // Codes are compared as strings, so "05" in the tags does not match code
                            // 5.
                            if (selectedTagValSet.contains("" + tags.get(i).getId())) {
                                selectedTagList.add(tags.get(i));
                            }
                        }

                        // Each record gets its own new list, which is empty when none of its codes
                        // match, so no two records share a list.
                        weights.get(j).setTagList(selectedTagList);

                    }

                }
            }

        } catch (Exception e) {
            errorMessage = e.getMessage();
        }

        return errorMessage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showDialog)
            progressDialog.show();
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        if (showDialog)
            progressDialog.dismiss();
        // The same flag chose the query, so the export path receives the range-filtered records
        // along with the file and name given to the constructor.
        if (useDateRange)
            listener.onWeightsExported(errorMessage, weights, file, fileName, emptyFlag);
        else
            listener.onWeightsLoaded(errorMessage, weights, emptyFlag);
    }
}
