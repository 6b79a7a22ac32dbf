/*
 * Lists date format strings. When one is tapped, its position is saved as the date format
 * preference and the screen is left. The stored value is the row index, so the order of this list
 * must match whatever reads that preference back.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.DateFormatViewHolder;

import java.util.ArrayList;

public class DateFormatSelectionAdapter extends RecyclerView.Adapter<DateFormatViewHolder> {
    Context context;
    private ArrayList<String> dateFormats;
    private SharedPreferences preferences;
    /**
     * One editor is created in the constructor and reused for every selection.
     */
    private SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public DateFormatSelectionAdapter(Context context, ArrayList<String> dateFormats) {
        this.context = context;
        this.dateFormats = dateFormats;
        this.preferences = AppUtils.getPreferences(context);
        this.editor = preferences.edit();
    }

    private void saveDateFormat(int position, View view) {
        // The key is the pref_dateformat string resource, and commit writes synchronously before
        // the screen closes. The context must be an Activity, or the cast that follows throws
        // ClassCastException.
        editor.putInt(context.getResources().getString(R.string.pref_dateformat), position);
        editor.commit();
        ((Activity) context).onBackPressed();
    }

    @Override
    public void onBindViewHolder(@NonNull DateFormatViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.dateFormatView.setText(dateFormats.get(position));

        holder.rowLayout.setOnClickListener((view) -> saveDateFormat(position, view));
    }

    @NonNull
    @Override
    public DateFormatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dateformate_selection_row, parent, false);
        return new DateFormatViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dateFormats.size();
    }
}
