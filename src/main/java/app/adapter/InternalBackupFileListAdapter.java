/*
 * Lists local database backups and restores the tapped one after a yes/no confirmation. A restore
 * runs in two steps. First a worker thread closes the shared database instance. Then the restore
 * itself is posted back to the thread that handled the dialog answer, and afterwards the screen is
 * left.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.DatabaseManager;
import com.melriria.bloodglucosetracker.sugar.viewHolder.InternalBackupFileListViewHolder;

import app.model.FileInfo;

import java.util.ArrayList;

/**
 * Lists local backups. The file name is the label, the file path identifies the backup to
 * restore, and the last-modified time is the date.
 */
public class InternalBackupFileListAdapter extends RecyclerView.Adapter<InternalBackupFileListViewHolder> {

    Context context;
    ArrayList<FileInfo> backupFiles;


    public InternalBackupFileListAdapter(Context context, ArrayList<FileInfo> backupFiles) {
        this.context = context;
        this.backupFiles = backupFiles;
    }
    private void restoreInternalBackup(int position) {
        // The file path, not the name, picks the backup. The context must be an Activity for the
        // cast to succeed.
        AppUtils.restoreDatabase(context, backupFiles.get(position).getFilePath());
        ((Activity) context).onBackPressed();
    }

    /**
     * Runs on the worker thread. The database is closed before the restore is queued, so
     * restoreDatabase only starts after this instance is closed.
     */
    private void restoreInBackground(Handler handler, int position) {
        DatabaseManager.getInstance(context).getDatabase().close();

        handler.post(() -> restoreInternalBackup(position));
    }

    /**
     * The Handler is bound to the calling thread, so the posted restore and onBackPressed run
     * there. The i returned by the dialog is used as the row position.
     */
    private void onRestoreConfirmed(boolean update, int i) {
        if (update) {
            Handler handler = new Handler();
            new Thread(() -> restoreInBackground(handler, i)).start();
        }
    }

    private void showRestoreDialog(int position,View view) {
        AppUtils.showYesNoDialog(context, context.getResources().getString(R.string.restore_dialog_title), context.getResources().getString(R.string.restore_dialog_message), R.drawable.ic_pref_restoredatabase, position, this::onRestoreConfirmed);
    }

    @Override
    public int getItemCount() {
        return backupFiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InternalBackupFileListViewHolder holder, int position) {

        holder.tv_file_name_row.setText(backupFiles.get(position).getFileName());

        // Formats the file's last-modified value with the app's date-time format.
        holder.tv_updated_on_file_row.setText(AppUtils.getDateTimeFormat(context).format(backupFiles.get(position).getLastModified()));

        holder.constraintLayout.setOnClickListener(v -> showRestoreDialog(position,v));

    }

    @NonNull
    @Override
    public InternalBackupFileListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.internal_backup_file_list_row, parent, false);
        return new InternalBackupFileListViewHolder(view);
    }
}
