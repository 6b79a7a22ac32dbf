package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.TagListViewHolder;

import app.model.entry.Label;

import java.util.ArrayList;

/**
 * Tag rows with a checkbox that writes straight into each Label's required flag.
 */
public class TagListAdapter extends RecyclerView.Adapter<TagListViewHolder> {

    private Context context;
    private ArrayList<Label> tags;

    public TagListAdapter(Context context, ArrayList<Label> tags) {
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

        final Label tagModel = tags.get(position);

        holder.tvTagDesc.setText(tagModel.getName());
        holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(tagModel.getValue(),
                "drawable", context.getPackageName())));
        // Clear the listener before setChecked. Otherwise the recycled row's old listener would
        // copy this state into the previous row's Label.
        holder.chkBoxTag.setOnCheckedChangeListener(null);
        holder.chkBoxTag.setChecked(tagModel.isRequired());
        AppUtils.logDebug("temp","id = "+tagModel.getCode()+"  ischecked = "+tagModel.isRequired());

        // The toggle mutates the Label held in the shared list, so whoever passed the list sees
        // the change without any callback.
        holder.chkBoxTag.setOnCheckedChangeListener((compoundButton, aBoolean) -> {
            AppUtils.logDebug("isChecked",tagModel.getCode()+"== "+aBoolean);
            tagModel.setRequired(aBoolean);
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
