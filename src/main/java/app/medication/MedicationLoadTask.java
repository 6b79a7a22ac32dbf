/*
 * Loads medications from the database off the UI thread, either all of them or those between two
 * dates, and attaches to each the Tag objects named by its tag id field. The filtered flag picks
 * both the query and the callback: filtered runs go to onMedicationsExported together with the
 * file and file name, which are only carried through, and the others go to onMedicationsLoaded.
 * The progress dialog exists only when showProgress is set, and onPreExecute and onPostExecute
 * check the same flag before touching it.
 */
package app.medication;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;

import app.api.medication.MedicationListListener;
import app.model.entry.Medication;
import app.model.entry.Tag;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class is responsible for fetching medication list from database
 */
public class MedicationLoadTask extends AsyncTask<String, Void, String> {
    private Context context;
    private MedicationListListener callback;
    private Dialog progressDialog;
    private List<Medication> medications;
    private boolean noData = false;
    private Date startDate, endDate;
    private boolean filtered = false, flagFilter = false, showProgress = true;
    private File file;
    private String fileName;
    private List<Tag> tags;


    /**
     * Unfiltered run with a progress dialog: filtered and flagFilter stay false and showProgress
     * stays true.
     */
    public MedicationLoadTask(Context context, MedicationListListener callback) {
        this.context = context;
        this.callback = callback;
        medications = new ArrayList<>();
        tags = new ArrayList<>();
        progressDialog = AppUtils.createProgressDialog(context);
    }

    public MedicationLoadTask(Context context, boolean filtered, Date start, Date end, File file, String fileName, boolean flagFilter, boolean showProgress, MedicationListListener callback) {
        this.context = context;
        this.filtered = filtered;
        this.startDate = start;
        this.endDate = end;
        this.file = file;
        this.fileName = fileName;
        this.flagFilter = flagFilter;
        this.showProgress = showProgress;
        this.callback = callback;
        medications = new ArrayList<>();
        tags = new ArrayList<>();
        if (showProgress) {
            progressDialog = AppUtils.createProgressDialog(context);
        }
    }


    @Override
    protected String doInBackground(String... urls) {
        String result = "";
        try {
            // flagFilter is passed as the third argument of the range query and has no effect on
            // the unfiltered one.
            medications = filtered ? DatabaseManager.getInstance(context).getDatabase().getDao().getMedicationsBetween(startDate, endDate, flagFilter) : DatabaseManager.getInstance(context).getDatabase().getDao().getAllMedications();
            AppUtils.logDebug("Medication list size", "" + medications.size());

            // With no medications the tag table is not read and noData goes to the callback.
            if (medications.size() <= 0) {
                noData = true;
            } else {
                tags = DatabaseManager.getInstance(context).getDatabase().getDao().getAllTags();
                // With no tags stored, the tag list of each medication is left unset.
                if (tags.size() > 0) {
                    // attach the tags whose ids are listed in each medication's comma separated tag field
                    for (int j = 0; j < medications.size(); j++) {
                        ArrayList<Tag> entryTags = new ArrayList<>();
                        // Splits on commas with any spaces around them, so "3, 7" gives {"3",
                        // "7"}; an empty field gives one empty string, which matches no id.
                        String[] parts = medications.get(j).getTags().split("\\s*,\\s*");
                        Set set2 = new HashSet<>(Arrays.asList(parts));

                        for (int i = 0; i < tags.size(); i++) {
                            // Ids are compared as decimal text, so with the example above a tag
                            // with id 7 is attached and one with id 17 is not.
                            if (set2.contains("" + tags.get(i).getId()))
                                entryTags.add(tags.get(i));

                        }
                        medications.get(j).setTagList(entryTags);
                    }
                }
            }
        } catch (Exception e) {
            // The exception message replaces the empty result, and medications keeps whatever was
            // assigned before the failure.
            result = e.getMessage();
        }
        return result;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showProgress) {
            progressDialog.show();
        }
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (showProgress) {
            progressDialog.dismiss();
        }
        if (filtered) {
            callback.onMedicationsExported(result, medications, file, fileName, noData);

        } else {
            callback.onMedicationsLoaded(result, medications, noData);
        }
    }
}
