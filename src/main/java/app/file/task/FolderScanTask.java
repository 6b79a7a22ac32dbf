/*
 * Lists the app's folder under external storage and turns each entry whose name contains "Xls"
 * into a FileInfo record for a FileListListener. The work runs inside the FileFilter that
 * listFiles calls once per entry, so the record list fills as a side effect of listing. The
 * progress dialog wraps the scan. onPostExecute passes the error text, the collected records and
 * the empty flag to the listener.
 */
package app.file.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import app.api.file.FileListListener;
import app.model.FileInfo;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class FolderScanTask extends AsyncTask<String, Void, String> {

    private Context context;
    /**
     * Set when the folder cannot be listed or holds no subdirectories. This is judged from the
     * filter's return values, not from the collected records.
     */
    private boolean emptyFlag = false;
    private Dialog progressDialog;
    private List<FileInfo> folders;
    private FileListListener listener;

    public FolderScanTask(Context context, FileListListener listener) {
        this.context = context;
        this.listener = listener;
        folders = new ArrayList<>();
        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {

        String errorMessage = "";

        try {

            // A one-element array, because the anonymous FileFilter can only capture effectively
            // final locals. It counts every entry visited, starting at 1.
            final int[] position = {1};
            // If this path does not exist or is not a directory, listFiles returns null and
            // emptyFlag is set below.
            File f = new File(Environment.getExternalStorageDirectory().toString() + "/" + Constants.glucoseLabel);

            // collects the export folders while listing; the filter itself accepts only directories
            File[] folderList = f.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // The match is case-sensitive and does not check isDirectory, so a plain file
                    // with "Xls" in its name is collected even though the filter rejects it.
                    if (file.getName().contains("Xls")) {

                        AppUtils.logDebug("Folder Name", "" + file.getName());
                        AppUtils.logDebug("Folder getAbsolutePath", "" + file.getAbsolutePath());
                        AppUtils.logDebug("Folder getPath", "" + file.getPath());
                        AppUtils.logDebug("Folder date", "" + AppUtils.getDateTimeFormat(context).format(file.lastModified()));

                        FileInfo fileInfo = new FileInfo();
                        // The counter is the entry's place among all entries in the listing. For
                        // entries a, bXls, cXls the flags are 2 and 3.
                        fileInfo.setLegacyFlag(position[0]);
                        fileInfo.setFileName(file.getName());
                        fileInfo.setFilePath(file.getAbsolutePath());
                        fileInfo.setLastModified(file.lastModified());

                        folders.add(fileInfo);

                    }
                    position[0]++;
                    return file.isDirectory();
                }
            });


            // A folder that holds only files counts as empty here, even if some of those files
            // were collected.
            if (folderList == null || folderList.length < 1) {
                emptyFlag = true;
            }

        } catch (Exception e) {
            errorMessage = e.getMessage();
        }

        return errorMessage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(String errorMessage) {
        super.onPostExecute(errorMessage);

        progressDialog.dismiss();
        listener.onFilesLoaded(errorMessage, folders, emptyFlag);
    }
}
