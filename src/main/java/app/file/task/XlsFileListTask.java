/*
 * Lists the entries of one chosen folder and turns those whose names contain "xls" into FileInfo
 * records for a FileListListener. doInBackground reads the folder path from the FileInfo it was
 * given, sorts the listing, filters it and fills the list. onPostExecute dismisses the progress
 * dialog and hands the error text, the records and the empty flag to the listener.
 */
package app.file.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import app.api.file.FileListListener;
import app.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class XlsFileListTask extends AsyncTask<String, Void, String> {

    private Context context;
    private boolean emptyFlag = false;
    private Dialog progressDialog;
    private List<FileInfo> files;
    private FileListListener listener;
    /**
     * Only its file path is used.
     */
    private FileInfo folder;

    public XlsFileListTask(Context context, FileInfo folder, FileListListener listener) {
        this.context = context;
        this.listener = listener;
        this.folder = folder;
        files = new ArrayList<>();
        progressDialog = AppUtils.createProgressDialog(context);
    }

    @Override
    protected String doInBackground(String... params) {

        String errorMessage = "";

        try {
            File f = new File(folder.getFilePath());
            AppUtils.logDebug(context.getClass().getSimpleName(), "File Path " + folder.getFilePath());

            // On API levels below N the sort below is skipped, so the records then follow whatever
            // order listFiles returns.
            File[] fileList = f.listFiles();


            // newest files first
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Arrays.sort(fileList, Comparator.comparingLong(File::lastModified).reversed());

            // The empty flag is set only when the folder has no entries at all. A folder with
            // entries but no matching names yields an empty list with emptyFlag still false.
            if (!(fileList.length < 1)) {
                for (int i = 0; i < fileList.length; ++i) {

                    // The match is case-sensitive and can fall anywhere in the name, so
                    // "report.xlsx" matches but "REPORT.XLS" does not.
                    if (fileList[i].getName().contains("xls")) {
                        AppUtils.logDebug(context.getClass().getSimpleName(), "file name : " + fileList[i].getName());
                        FileInfo fileInfo = new FileInfo();
                        // The flag is the 1-based index in the sorted listing, counting
                        // non-matching entries too. For [a.xls, notes.txt, b.xls] the flags are 1
                        // and 3.
                        fileInfo.setLegacyFlag((i + 1));
                        fileInfo.setFileName(fileList[i].getName());
                        fileInfo.setFilePath(fileList[i].getAbsolutePath());
                        fileInfo.setLastModified(fileList[i].lastModified());

                        files.add(fileInfo);
                    }


                }

            } else {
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
        listener.onFilesLoaded(errorMessage, files, emptyFlag);
    }
}
