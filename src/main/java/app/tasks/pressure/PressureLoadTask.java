/*
 * Loads blood pressure records on a worker thread, either all of them or those between two dates,
 * and gives each record the Tag objects named in its tags text before reporting on the UI thread.
 * onPreExecute optionally shows a dialog, doInBackground fills records, empty and the error text,
 * and onPostExecute picks the callback from byDate. The export callback also receives file and
 * fileName, which this class only carries through. The fields written in the background are read
 * afterwards, relying on AsyncTask running those steps in that order.
 */
package app.tasks.pressure;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.bloodpressure.BloodPressureListListener;
import app.model.entry.Tag;
import app.model.entry.BloodPressure;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PressureLoadTask extends AsyncTask<String, Void, String> {

    @SuppressLint("StaticFieldLeak")
    private final Context context;
    private final BloodPressureListListener listener;
    /**
     * Stays null when showProgress is false, which is why each use of it is guarded by the same
     * flag.
     */
    private Dialog progressDialog;
    private List<BloodPressure> records;
    private List<Tag> tags;
    /**
     * Set only when the query returns no rows. An exception thrown before that check leaves it
     * false, so the listener sees an error message with empty still false.
     */
    private boolean empty = false;
    private boolean byDate = false;
    private boolean inclusive = false;
    private Date startDate, endDate;
    private File file;
    private String fileName;
    private boolean showProgress = true;

    public PressureLoadTask(Context context, boolean byDate, Date startDate, Date endDate, File file, String fileName, boolean inclusive, boolean showProgress, BloodPressureListListener listener) {
        this.context = context;
        this.byDate = byDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.file = file;
        this.fileName = fileName;
        this.inclusive = inclusive;
        this.showProgress = showProgress;
        this.listener = listener;

        // Starting with empty lists means the listener gets a list, not null, if the query throws
        // before records is reassigned.
        records = new ArrayList<>();
        tags = new ArrayList<>();

        if (showProgress)
            progressDialog = AppUtils.createProgressDialog(context);
    }

    /**
     * Loads every blood pressure reading with a dialog. byDate stays false and showProgress keeps its
     * default of true.
     */
    public PressureLoadTask(Context context, BloodPressureListListener listener) {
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
                records = DatabaseManager.getInstance(context).getDatabase().getDao().getBloodPressuresBetween(startDate, endDate, inclusive);
            else
                records = DatabaseManager.getInstance(context).getDatabase().getDao().getAllBloodPressures();
            AppUtils.logDebug("BloodPressure list size", records.size() + "");

            // Tags are fetched only when at least one record exists, so an empty result costs a
            // single query.
            if (records.size() <= 0) {
                empty = true;
            } else {
                tags = DatabaseManager.getInstance(context).getDatabase().getDao().getAllTags();
                // With no tags defined, setTagList is never called on any record.
                if (tags.size() > 0) {
                    // attach the tags whose ids appear in the record's comma-separated list
                    for (int i = 0; i < records.size(); i++) {
                        ArrayList<Tag> entryTags = new ArrayList<>();
                        // The tags field holds the tag codes. Example: "2, 5 ,9" splits to
                        // {"2","5","9"}, so tags with ids 5 and 9 attach. A null tags
                        // field throws here and fails the whole load.
                        String[] array2 = records.get(i).getTags().split("\\s*,\\s*");
                        // Matching compares strings, so a tag matches only through its id's plain
                        // decimal text. A leading space at the very start of the field survives
                        // the split, so " 2" matches no tag.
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
            // Because the catch wraps the whole load, a failure on one record's tags still reaches
            // onPostExecute. Records then holds the query result with tag lists set only on the
            // records processed before the failure.
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        if (showProgress)
            progressDialog.dismiss();
        // byDate alone chooses the callback, so any date-range load is reported through
        // onBloodPressuresExported.
        if (byDate) {
            listener.onBloodPressuresExported(errorMessage, records, file, fileName, empty);
        } else {
            listener.onBloodPressuresLoaded(errorMessage, records, empty);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            progressDialog.show();
    }
}
