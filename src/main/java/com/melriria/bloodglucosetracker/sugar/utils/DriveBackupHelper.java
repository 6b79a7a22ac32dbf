/*
 * Backs up the app's SQLite database file to the Google Drive app-data folder and restores it from
 * there. The constructor starts Google sign-in for the DRIVE_APPDATA scope at once. The hosting
 * Activity passes the result to handleSignInResult, which builds driveService and then runs the
 * action chosen by the static pendingAction: an upload, or opening the restore screen. All Drive
 * calls run on one single-thread executor wrapped in Play services Tasks, so they execute one at a
 * time. The upload and download progress listeners drive a shared ProgressDialogHelper.
 * driveService stays null until sign-in succeeds, so every Drive call depends on that order.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener;
import com.google.api.client.http.FileContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.FileList;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.settings.RestoreCloudDatabaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveBackupHelper {

    /**
     * Replaced by each startBackup or restoreBackup call and used by the progress listeners and
     * failure handlers; it is null until one of those methods has run.
     */
    public ProgressDialogHelper progressHelper;

    /**
     * Request code for the sign-in Activity result that handleSignInResult consumes.
     */
    public static int REQUEST_SIGN_IN = 1;

    public static int ACTION_BACKUP = 1;
    public static int ACTION_RESTORE = 2;

    /**
     * Static, so it is shared by all instances; onSignInSuccess reads it, so it must be set before
     * sign-in completes. It defaults to ACTION_BACKUP.
     */
    public static int pendingAction = ACTION_BACKUP;

    private String logTag;

    private Context context;

    public GoogleSignInClient signInClient;

    public Drive driveService;

    /**
     * Needs an Activity context because the sign-in intent is started with startActivityForResult;
     * constructing a helper always starts the sign-in Activity.
     */
    public DriveBackupHelper(Context context) {

        this.context = context;

        logTag = context.getClass().getSimpleName();

        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_APPDATA))
                .build();

        signInClient = GoogleSignIn.getClient(context, signInOptions);

        ((Activity) context).startActivityForResult(signInClient.getSignInIntent(), REQUEST_SIGN_IN);

        AppUtils.logDebug(logTag,"step 1 : Requesting sign-in");
    }

    /**
     * One worker thread for all Drive calls of this instance, so queued uploads, listings, deletes
     * and downloads run in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Limited to the appDataFolder space, asking only for id, name, created and modified times,
     * MIME type and size. It blocks on the network, so listFilesAsync runs it on the executor.
     */
    private FileList listAppDataFiles() throws Exception {

        return driveService.files().list().setFields("files(id,name, createdTime, modifiedTime, mimeType,size)")
                .setSpaces("appDataFolder")
                .execute();
    }

    public Task<FileList> listFilesAsync() {
        return Tasks.call(executor, () -> listAppDataFiles());
    }


    /**
     * Calls AppUtils.checkpointDatabase before the file is read, then creates a Drive file in
     * appDataFolder with the backup name and the SQLite MIME type. Drive's create adds a new file
     * on each call rather than replacing an earlier backup, and the new file's id is returned.
     */
    private String uploadBackup(File databaseFile) throws Exception {

        AppUtils.checkpointDatabase(context);

        com.google.api.services.drive.model.File metaData = new com.google.api.services.drive.model.File()
                .setParents(Collections.singletonList("appDataFolder"))
                .setMimeType("application/x-sqlite3")
                .setName(AppUtils.getBackupFileName(context));

        AppUtils.logDebug(logTag,"step 3 : "+ databaseFile.getAbsolutePath());

        FileContent content = new FileContent("application/x-sqlite3", databaseFile);

        Drive.Files.Create request = driveService.files().create(metaData,content);

        MediaHttpUploader uploader =  request.getMediaHttpUploader();

        uploader.setProgressListener(new UploadProgressListener());
        uploader.setChunkSize(uploader.getChunkSize());


        com.google.api.services.drive.model.File googleFile = request.execute();


        // A null response becomes an IOException so the Task fails and onBackupFailed runs instead
        // of onBackupCreated.
        if (googleFile == null) throw new IOException("Null result when requesting file creation.");

        return googleFile.getId();
    }

    /**
     * Does not close the progress dialog; on success it is closed by UploadProgressListener when
     * the upload reaches MEDIA_COMPLETE.
     */
    private void onBackupCreated(String id) {

        AppUtils.showToast(context, context.getResources().getString(R.string.backupcreatedsucessmessage));
    }

    private void onBackupFailed(Exception exception) {

        progressHelper.dismiss();
        AppUtils.showToast(context, "Unable to query files." + exception.getMessage());
    }

    /**
     * Shows a fresh progress dialog, uploads on the executor, and reports the outcome on the main
     * thread through onBackupCreated or onBackupFailed.
     */
    public void startBackup(File databaseFile) {

        progressHelper = new ProgressDialogHelper(context);
        progressHelper.show();

        Tasks.call(executor, () -> uploadBackup(databaseFile))
                .addOnSuccessListener(id -> onBackupCreated(id))
                .addOnFailureListener(exception -> onBackupFailed(exception));
    }

    /**
     * Deletes by Drive file id on the executor; deleteDriveFile returns the null Void from the
     * Drive delete call, so the Task result carries no value.
     */
    public Task<Void> deleteFileAsync(final String fileId) {

        return Tasks.call(executor, () -> deleteDriveFile(fileId));
    }

    private Void deleteDriveFile(final String fileId) throws Exception {

        return driveService.files().delete(fileId).execute();
    }


    /**
     * Signs out of the Google account only; driveService keeps the service built at sign-in.
     */
    public Task<Void> signOut() {

        return signInClient.signOut();
    }


    /**
     * Takes the data Intent from the REQUEST_SIGN_IN result. On success, prefs receives the
     * account label; on failure the exception is only logged.
     */
    public void handleSignInResult(Intent data, SharedPreferences prefs) {

        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(account -> onSignInSuccess(prefs, account))
                .addOnFailureListener(e -> onSignInFailed(e));

    }

    /**
     * Stores the account's email followed by " (Google Drive)" under the cloud-backup key, then
     * builds driveService with that account's credential. pendingAction 1 uploads the database
     * file at once, 2 opens RestoreCloudDatabaseActivity, and any other value only builds the
     * service.
     */
    private void onSignInSuccess(SharedPreferences prefs, GoogleSignInAccount account) {

        AppUtils.logDebug(logTag,"step 2 : Successfully Signed in as " + account.getEmail());

        // Save the email and type.
        prefs.edit()
                .putString(context.getString(R.string.pref_cloudbackup), account.getEmail() + " (Google Drive)")
                .apply();

        // Setup the API Client.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton(DriveScopes.DRIVE_APPDATA));
        credential.setSelectedAccount(account.getAccount());

        // Build the drive service.
        // The system property "drive.url" points the service at another server.
        this.driveService = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                .setApplicationName(context.getResources().getString(R.string.app_name))
                .setRootUrl(System.getProperty("drive.url", Drive.DEFAULT_ROOT_URL))
                .build();

        if (DriveBackupHelper.pendingAction == DriveBackupHelper.ACTION_BACKUP)

            startBackup(AppUtils.getDatabaseFile(context));

        else if (DriveBackupHelper.pendingAction == DriveBackupHelper.ACTION_RESTORE) {

            Intent intent = new Intent(context, RestoreCloudDatabaseActivity.class);
            context.startActivity(intent);
        }
    }

    private void onSignInFailed(Exception e) {

        AppUtils.logDebug(logTag,"step 2 : Unable to sign in. exception -->"+e);

    }

    /**
     * Closes the shared database before overwriting its file, then streams the Drive file with
     * this id into file in chunks sized by getChunkSize(fileSize). The try-with-resources closes
     * the stream on both paths. It returns null because Tasks.call needs a value.
     */
    private Object downloadBackup(Context context, File file, String id, long fileSize) throws Exception {

        DatabaseManager manager = DatabaseManager.getInstance(context);
        manager.getDatabase().close();

        // The stream is closed, and so flushed, whether the download ends or throws.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            Drive.Files.Get request = driveService.files().get(id);

            DownloadProgressListener progressListener = new DownloadProgressListener();
            MediaHttpDownloader downloader = request.getMediaHttpDownloader();
            downloader.setProgressListener(progressListener);

            // Update the chunk size.
            downloader.setChunkSize(getChunkSize(fileSize));
            request.executeMediaAndDownloadTo(stream);
        }

        return null;
    }

    /**
     * Constructs a new DatabaseManager, as the success path also does after downloadBackup closed
     * the database. It then closes the dialog and shows the exception message.
     */
    private void onRestoreFailed(Context context, Exception e) {

        new DatabaseManager(context);
        progressHelper.dismiss();
        AppUtils.showToastAndLog(context, e.getMessage(), "Error" + e.getMessage());
    }

    /**
     * Needs a network, otherwise it only shows a connectivity toast. file is the local
     * destination, id the Drive file and fileSize the remote size used to pick the chunk size.
     */
    public void restoreBackup(Context context, File file, String id, long fileSize) {

        if(AppUtils.isNetworkAvailable(context)) {

            progressHelper = new ProgressDialogHelper(context);
            progressHelper.show();

            Tasks.call(executor, () -> downloadBackup(context, file, id, fileSize))
                    .addOnSuccessListener(aVoid -> {

                        new DatabaseManager(context);
                        AppUtils.showToast(context, context.getResources().getString(R.string.backupRestoredsucessmessage));
                    })
                    .addOnFailureListener(e -> onRestoreFailed(context, e));

        }
        else {

            AppUtils.showToast(context,context.getResources().getString(R.string.internetconnectivitymessage));
        }

    }

    /**
     * Takes a fifth of the length, capped at 2,000,000. For example, 4,000,000 gives 800,000,
     * while 15,000,000 gives 3,000,000, which is capped to 2,000,000.
     */
    public int getChunkSize(long length) {

        int chunkSize = (int) length / 5;
        if (chunkSize > 2000000) chunkSize = 2000000;
        AppUtils.logDebug(context.getClass().getSimpleName(), "File Size | Chunk Size -- " + length + " | " + chunkSize);
        return chunkSize;
    }

    /**
     * Scales the uploader's fraction to a percent for the dialog, so 0.42 becomes 42, and closes
     * the dialog on MEDIA_COMPLETE; the initiation states only log.
     */
    private class UploadProgressListener implements MediaHttpUploaderProgressListener {

        @Override
        public void progressChanged(MediaHttpUploader uploader) throws IOException {
            if (uploader == null) {
                return;
            }

            switch (uploader.getUploadState()) {

                case INITIATION_STARTED:

                    AppUtils.logDebug(logTag,"Initiation has started!");
                    break;

                case INITIATION_COMPLETE:

                    AppUtils.logDebug(logTag,"Initiation is complete!");
                    break;

                case MEDIA_COMPLETE:
                    progressHelper.dismiss();
                    AppUtils.logDebug(logTag,"Upload is complete!");
                    break;

                case MEDIA_IN_PROGRESS:

                    double progress = uploader.getProgress() * 100;
                    progressHelper.setProgress((float) progress);

                    break;

                case NOT_STARTED:

                    default:
                    break;
            }
        }
    }

    /**
     * Same percent scaling for downloads; it closes the dialog once the download state is
     * MEDIA_COMPLETE.
     */
    private class DownloadProgressListener implements MediaHttpDownloaderProgressListener {

        @Override
        public void progressChanged(MediaHttpDownloader downloader) {

            switch (downloader.getDownloadState()) {
                case MEDIA_IN_PROGRESS:

                    double progress = downloader.getProgress() * 100;
                    progressHelper.setProgress((float) progress);

                    break;
                case MEDIA_COMPLETE:
                    progressHelper.dismiss();
                case NOT_STARTED:

                    default:
                    break;
            }
        }
    }
}
