/*
 * Lists spreadsheet files from FileInfo entries with their name and a last-modified time formatted
 * by AppUtils.getDateTimeFormat. Neither a row tap nor the share icon acts on the file directly.
 * Each stores the position and a skipReload flag in XlsFileListActivity's static fields, then
 * requests READ_EXTERNAL_STORAGE. The request code, Constants.tabOne for open and Constants.tabTwo
 * for share, is what tells the two actions apart when the result comes back.
 */
package app.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.xls.XlsFileListActivity;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.XlsFileListViewHolder;

import app.model.FileInfo;

import java.util.ArrayList;

public class XlsFileListAdapter extends RecyclerView.Adapter<XlsFileListViewHolder> {

    Context context;
    ArrayList<FileInfo> arr_files;

    public XlsFileListAdapter(Context context, ArrayList<FileInfo> arr_files) {
        this.context = context;
        this.arr_files = arr_files;
    }

    @Override
    public XlsFileListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xls_file_list_row, parent, false);
        return new XlsFileListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XlsFileListViewHolder holder, final int position) {

        holder.tv_file_name_row.setText(arr_files.get(position).getFileName());
        // DateFormat.format accepts either a Date or a Number such as epoch milliseconds, so
        // getLastModified must return one of those.
        holder.tv_updated_on_file_row.setText(AppUtils.getDateTimeFormat(context).format(arr_files.get(position).getLastModified()));

        // Each bind replaces both listeners, so a recycled row acts on the file it now shows.
        holder.constraintLayout.setOnClickListener(view -> requestFileOpen(position, view));
        holder.iv_share_file_row.setOnClickListener(v -> {
            requestFileShare(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return arr_files.size();
    }

    /**
     * selectedPosition and skipReload are set before the permission request, so they are already
     * in place when the result arrives. context must be an Activity, or the cast throws
     * ClassCastException.
     */
    private void requestFileOpen(int position, View v) {

        XlsFileListActivity.selectedPosition = position;
        XlsFileListActivity.skipReload = true;
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.tabOne);

    }


    /**
     * Same steps as requestFileOpen; only the request code differs.
     */
    private void requestFileShare(int position, View v) {
        XlsFileListActivity.selectedPosition = position;
        XlsFileListActivity.skipReload = true;
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.tabTwo);
    }

}
