package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.TagListViewHolder;

import app.model.entry.Tag;

import java.util.ArrayList;

/**
 * Tag rows with a checkbox that writes straight into each Tag's selected flag.
 */
public class TagListAdapter extends RecyclerView.Adapter<TagListViewHolder> {

    private Context context;
    private ArrayList<Tag> tags;

    public TagListAdapter(Context context, ArrayList<Tag> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public TagListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_list_activity_row, parent, false);
        return new TagListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagListViewHolder holder, final int position) {

        final Tag tagModel = tags.get(position);

        holder.tvTagDesc.setText(tagModel.getName());
        holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(tagModel.getIcon(),
                "drawable", context.getPackageName())));
        // Clear the listener before setChecked. Otherwise the recycled row's old listener would
        // copy this state into the previous row's Tag.
        holder.chkBoxTag.setOnCheckedChangeListener(null);
        holder.chkBoxTag.setChecked(tagModel.isSelected());
        AppUtils.logDebug("temp","id = "+tagModel.getId()+"  ischecked = "+tagModel.isSelected());

        // The toggle mutates the Tag held in the shared list, so whoever passed the list sees
        // the change without any callback.
        holder.chkBoxTag.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
            AppUtils.logDebug("isChecked",tagModel.getId()+"== "+aBoolean);
            tagModel.setSelected(aBoolean);
        });

        // Only the last row gets 250px of bottom padding. Other rows reset to 0 because views are
        // recycled.
        if(tags.size()==position+1) {
            holder.frameLayout.setPadding(0,0,0,250);
        }else{
            holder.frameLayout.setPadding(0,0,0,0);
        }

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

}
