/*
 * Lists the database backup files in a directory on a background thread and hands them to a
 * BackupListListener on the UI thread. The constructor builds the progress dialog, onPreExecute
 * shows it, doInBackground fills backups and failed, and onPostExecute dismisses the dialog before
 * calling back with the message, the list and the flag.
 */
package app.backup;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import app.api.file.BackupListListener;
import app.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * This class is responsible for loading the list of database backup files from the backup directory
 */
public class BackupListTask extends AsyncTask<String, Void, String> {
    private Context context;
    private BackupListListener callback;
    private Dialog progressDialog;
    private FileInfo backupDir;
    /**
     * Set when the directory holds no entries or listing throws; a missing directory reports a
     * message instead and leaves this false.
     */
    private boolean failed = false;
    private List<FileInfo> backups;


    public BackupListTask(Context context, FileInfo dir, BackupListListener callback) {
        this.context = context;
        this.callback = callback;
        backupDir = dir;
        backups = new ArrayList<>();
        progressDialog = AppUtils.createProgressDialog(context);
    }


    @Override
    protected String doInBackground(String... strings) {
        // Stays empty unless the directory is missing, so an empty result with failed false and no
        // backups means no file name contained ".db".
        String result = "";
        try {
            // The directory path is read from the version name field of the passed FileInfo.
            File dir = new File(backupDir.getFilePath());
            AppUtils.logDebug(context.getClass().getSimpleName(), "File Path " + backupDir.getFilePath());
            if (dir.exists()) {
                File[] files = dir.listFiles();

                // newest backups first
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Below API level 24 no sort runs and the order is whatever listFiles returns.
                    Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
                }

                if (files.length < 1) {
                    failed = true;
                } else {
                    for (int i = 0; i < files.length; i++) {
                        // Any name containing ".db" anywhere matches, so "a.db" and "a.db.bak" are
                        // both listed.
                        if (files[i].getName().contains(".db")) {
                            FileInfo backup = new FileInfo();
                            // The flag is the 1-based index in the whole array, non-matching files
                            // included, so for [a.db, notes.txt, b.db] the two backups get 1 and
                            // 3.
                            backup.setLegacyFlag(i + 1);
                            backup.setFileName(files[i].getName());
                            backup.setFilePath(files[i].getAbsolutePath());
                            backup.setLastModified(files[i].lastModified());
                            backups.add(backup);
                        }
                    }
                }
            } else {
                result = context.getResources().getString(R.string.no_backup_file_found);
            }
        } catch (Exception e) {
            // A null array from listFiles also ends here, since reading its length throws.
            failed = true;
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
        callback.onBackupsLoaded(result, backups, failed);
    }
}
