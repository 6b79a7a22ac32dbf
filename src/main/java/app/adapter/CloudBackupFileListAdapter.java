/*
 * Lists Google Drive backup files by name, with creation time and size. On a tap it asks for
 * confirmation, then restores the chosen file over the local database through the shared
 * driveBackupHelper held by SettingsPreferenceActivity. The position captured at bind time selects
 * the file id and size that are passed to the restore.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.SettingsPreferenceActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.CloudBackupFileListViewHolder;

import java.util.ArrayList;

public class CloudBackupFileListAdapter extends RecyclerView.Adapter<CloudBackupFileListViewHolder> {

    Context context;
    ArrayList<File> files;

    public CloudBackupFileListAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    /**
     * Does nothing when the answer is no. On yes, the static helper must already be assigned
     * before it is called.
     */
    private void restoreBackup(int position, boolean update, int i) {
        if (update) {
            SettingsPreferenceActivity.driveBackupHelper.restoreBackup(context, AppUtils.getDatabaseFile(context), files.get(position).getId(), files.get(position).getSize());
        }
    }

    private void showRestoreDialog(int position, View view) {

        AppUtils.showYesNoDialog(context, context.getResources().getString(R.string.restore_dialog_title), context.getResources().getString(R.string.restore_dialog_message), R.drawable.ic_pref_restoredatabase, position, (update, i) -> restoreBackup(position, update, i));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CloudBackupFileListViewHolder holder, int position) {

        holder.tv_file_name_row.setText(files.get(position).getName());
        if (files.get(position).getCreatedTime() != null) {
            try {
                // The created time is turned back into text and re-parsed as RFC 3339 to get epoch
                // milliseconds for the app's date-time format. A separator and the formatted byte
                // size are then appended.
                DateTime dt = DateTime.parseRfc3339(files.get(position).getCreatedTime().toString());
                holder.tv_updated_on_file_row.setText(AppUtils.getDateTimeFormat(context).format(dt.getValue()) + "  |  " + AppUtils.formatByteSize(files.get(position).getSize()));
            } catch (Exception ex) {
                // On failure only the exception message is logged, tagged with the context's class
                // name, and the row's date text is not set.
                AppUtils.logDebug(context.getClass().getSimpleName(), ex.getMessage());
            }
        } else {
            // Cleared so that a reused holder does not show an earlier file's date.
            holder.tv_updated_on_file_row.setText("");
        }

        // Captures the bind-time position, not the File itself; the file is looked up again when
        // the restore runs.
        holder.constraintLayout.setOnClickListener(v -> showRestoreDialog(position,v));

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @NonNull
    @Override
    public CloudBackupFileListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cloud_backup_file_list_row, parent, false);
        return new CloudBackupFileListViewHolder(view);
    }
}
