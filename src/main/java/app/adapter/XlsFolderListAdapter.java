/*
 * Shows folders as xls_folder_list_row rows labeled with each FileInfo's name. Tapping a row opens
 * XlsFileListActivity for that folder and passes the FileInfo itself as an extra. The folder list
 * is held by reference, so it has to match the count the adapter last reported.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.xls.XlsFileListActivity;
import com.melriria.bloodglucosetracker.sugar.viewHolder.XlsFolderListViewHolder;

import app.model.FileInfo;

import java.util.ArrayList;

public class XlsFolderListAdapter extends RecyclerView.Adapter<XlsFolderListViewHolder> {

    Context context;
    ArrayList<FileInfo> arr_folders;

    public XlsFolderListAdapter(Context context, ArrayList<FileInfo> arr_folders) {
        this.context = context;
        this.arr_folders = arr_folders;
    }

    @Override
    public XlsFolderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xls_folder_list_row, parent, false);
        return new XlsFolderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XlsFolderListViewHolder holder, final int position) {
        holder.tv_folder_name.setText(arr_folders.get(position).getFileName());
        // Each bind replaces the listener, so a recycled row opens the folder it currently shows.
        holder.constraintLayout.setOnClickListener(v -> openFileList(position, v));
    }

    @Override
    public int getItemCount() {
        return arr_folders.size();
    }

    private void openFileList(int position, View v) {

        // An explicit intent to XlsFileListActivity is started from the adapter's context.
        Intent intent = new Intent(context, XlsFileListActivity.class);
        // The extra uses the literal key XlsFileFolderModel, which the receiver must read. FileInfo
        // must be Parcelable or Serializable.
        intent.putExtra("XlsFileFolderModel", arr_folders.get(position));
        context.startActivity(intent);

    }

}
