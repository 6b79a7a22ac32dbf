/*
 * Shows a read-only list of Tag entries as tag_display_row rows, each with the tag's name and an
 * icon resolved by drawable name. Rows get no click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.viewHolder.TagListViewHolder;

import app.model.entry.Tag;

import java.util.ArrayList;

public class TagDisplayAdapter extends RecyclerView.Adapter<TagListViewHolder> {

    private Context context;
    private ArrayList<Tag> tags;

    public TagDisplayAdapter(Context context, ArrayList<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public TagListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_display_row, parent, false);
        return new TagListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagListViewHolder holder, final int position) {

        // The list is read live by reference, so position must be in 0..size-1 of its current
        // contents.
        Tag tagModel = tags.get(position);

        holder.tvTagDesc.setText(tagModel.getName());
        // getIcon() is a drawable resource name resolved in this package. An unknown name
        // resolves to 0, and getDrawable(0) throws Resources.NotFoundException.
        holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(tagModel.getIcon(),
            "drawable", context.getPackageName())));

    }

    @Override
    public int getItemCount() {
        // The count comes from the same shared list that binds read, so the caller must notify the
        // adapter after changing it.
        return tags.size();
    }

}
