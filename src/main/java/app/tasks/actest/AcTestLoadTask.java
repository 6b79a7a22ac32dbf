/*
 * Loads A1c tests off the UI thread, either all of them or those between two dates, and attaches
 * to each test the Tag objects whose ids appear in its tags string. The byDate flag picks both the
 * query and the callback: true leads to onAcTestsExported with the file and folder name passed in,
 * and false leads to onAcTestsLoaded. records, tags and empty are written in doInBackground and
 * read in onPostExecute. The dialog is created, shown and dismissed only when showProgress is
 * true.
 */
package app.tasks.actest;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.actest.AcTestListListener;
import app.model.entry.Tag;
import app.model.entry.AcTest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AcTestLoadTask extends AsyncTask<String, Void, String> {

    private final Context context;
    private final AcTestListListener listener;
    private Dialog progressDialog;
    private List<AcTest> records;
    private List<Tag> tags;
    /**
     * Set only when the query returns no rows. It stays false when the load throws, so callers
     * must check errorMessage before relying on it.
     */
    private boolean empty = false;
    private boolean byDate = false;
    /**
     * Passed unchanged to getAcTestsBetween; it is ignored unless byDate is true.
     */
    private boolean inclusive = false;
    private Date startDate, endDate;
    private File file;
    private String fileName;
    private boolean showProgress = true;

    public AcTestLoadTask(Context context, boolean byDate, Date startDate, Date endDate, File file, String fileName, boolean inclusive, boolean showProgress, AcTestListListener listener) {
        this.context = context;
        this.byDate = byDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.file = file;
        this.fileName = fileName;
        this.inclusive = inclusive;
        this.showProgress = showProgress;
        this.listener = listener;

        // Starting with an empty list means the callback gets a non-null list when the query
        // throws before records is assigned.
        records = new ArrayList<>();
        tags = new ArrayList<>();

        // When showProgress is false, progressDialog stays null. onPreExecute and onPostExecute
        // test the same flag, so they never touch it.
        if (showProgress)
            progressDialog = AppUtils.createProgressDialog(context);
    }

    /**
     * Loads every A1c test with a dialog. byDate stays false and showProgress keeps its default
     * of true.
     */
    public AcTestLoadTask(Context context, AcTestListListener listener) {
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
                records = DatabaseManager.getInstance(context).getDatabase().getDao().getAcTestsBetween(startDate, endDate, inclusive);
            else
                records = DatabaseManager.getInstance(context).getDatabase().getDao().getAllAcTests();
            AppUtils.logDebug("AcTest list size", records.size() + "");

            if (records.size() <= 0) {
                empty = true;
            } else {
                tags = DatabaseManager.getInstance(context).getDatabase().getDao().getAllTags();
                // With no tags defined, setTagList is never called on any record.
                if (tags.size() > 0) {
                    // attach the tags whose ids appear in the record's comma-separated list
                    for (int i = 0; i < records.size(); i++) {
                        ArrayList<Tag> entryTags = new ArrayList<>();
                        // Example: "1, 4 ,7" splits to {"1","4","7"}, so tags with ids 4 and 7
                        // attach. A null tags field throws here and fails the whole load.
                        String[] array2 = records.get(i).getTags().split("\\s*,\\s*");
                        // With a set, each tag lookup is a hash lookup, and repeated ids in the
                        // string collapse into one.
                        Set<String> set = new HashSet<>(Arrays.asList(array2));
                        for (int x = 0; x < tags.size(); x++) {
                            // Ids are compared as text, so an entry "04" in the string does not
                            // match a tag with id 4.
                            if (set.contains(tags.get(x).getId() + ""))
                                entryTags.add(tags.get(x));
                        }
                        // Each record gets its own new list, which is empty when none of its ids
                        // match a tag.
                        records.get(i).setTagList(entryTags);
                    }
                }
            }
        } catch (Exception ex) {
            // On failure, records may still hold the rows loaded before the exception, with tag
            // lists set on only some of them.
            errorMessage = ex.getMessage();
        }
        return errorMessage;
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);
        if (showProgress)
            progressDialog.dismiss();
        if (byDate) {
            listener.onAcTestsExported(errorMessage, records, file, fileName, empty);
        } else {
            listener.onAcTestsLoaded(errorMessage, records, empty);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress)
            progressDialog.show();
    }
}
