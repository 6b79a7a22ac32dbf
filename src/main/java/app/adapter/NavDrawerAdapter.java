/*
 * Fills the navigation drawer's RecyclerView with one nav_drawer_row per NavDrawerItem, inflated
 * through a LayoutInflater built from the constructor's context. Each bind sets the item's label
 * and an icon taken from that item's icon array at the row's own position. NavViewHolder looks up
 * the two views once for each inflated row.
 */
package app.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;

import app.model.NavDrawerItem;

import java.util.Collections;
import java.util.List;

/**
 * Shows each NavDrawerItem as a nav_drawer_row with its label and an icon.
 */
public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.NavViewHolder> {

    /**
     * Starts as the immutable empty list and is replaced by the constructor argument.
     */
    List<NavDrawerItem> items = Collections.emptyList();
    private LayoutInflater inflater;

    public NavDrawerAdapter(Context context, List<NavDrawerItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;

        PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onBindViewHolder(NavViewHolder viewHolder, int position) {
        // For example, row 2 reads the third item and index 2 of that item's icons, so each item's
        // icon array has to cover its own row index.
        NavDrawerItem current = items.get(position);
        viewHolder.title.setText(current.getLabel());
        // The icon is looked up by this row's position in the item's icons. The fallback
        // id is 0, which is used when no resource is found.
        int iconId = current.getIcons().getResourceId(position, 0);
        viewHolder.icon.setImageResource(iconId);
    }

    @Override
    public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row,parent,false);
        NavViewHolder holder = new NavViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds nav_title and nav_img once at inflation, so later binds don't search the view tree
     * again.
     */
    class NavViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        ImageView icon;

        public NavViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.nav_title);
            icon = itemView.findViewById(R.id.nav_img);
        }
    }
}
