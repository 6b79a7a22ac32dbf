package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.adding.WeightAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.WeightViewHolder;

import app.model.entry.Weight;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Weight history rows. Tapping a row opens that Weight in WeightAddEditActivity.
 */
public class WeightListAdapter extends RecyclerView.Adapter<WeightViewHolder> {

    private Context context;
    private ArrayList<Weight> weights;

    public WeightListAdapter(Context context, ArrayList<Weight> weights) {
        this.context = context;
        this.weights = weights;
    }

    @Override
    public WeightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_list_row, parent, false);
        return new WeightViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(final WeightViewHolder holder, final int position) {

        final Weight weight = weights.get(position);

        holder.tv_weight.setText(AppUtils.floatToText(weight.getWeight()));
        // The unit label index is the stored weightUnitPref preference, default 0. It must stay
        // within the length of weight_units or the bind throws.
        holder.tvWeightUnitType.setText(context.getResources().getStringArray(R.array.weight_units)[AppUtils.getPreferences(context).getInt(Constants.weightUnitPref, 0)]);
        // The date uses the default-locale date-time format.
        holder.tvDate.setText(DateFormat.getDateTimeInstance().format(weight.getDate()));

        // Only the most recently added tag is shown, and the tag area is hidden when there are
        // none.
        if (weight.getTagList().size() >= 1) {
            holder.constraintLayouttag.setVisibility(View.VISIBLE);
            holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(weight.getTagList().get(weight.getTagList().size() - 1).getIcon(),
                    "drawable", context.getPackageName())));
            holder.tvTagDesc.setText(weight.getTagList().get(weight.getTagList().size() - 1).getName());
        } else {
            holder.constraintLayouttag.setVisibility(View.GONE);
        }

        // tvEtc appears only when more tags exist beyond the one shown.
        if (weight.getTagList().size() > 1) {
            holder.tvEtc.setVisibility(View.VISIBLE);
        } else {
            holder.tvEtc.setVisibility(View.GONE);
        }

        // The last row gets 250px of bottom padding, and recycled rows reset to 0.
        if (weights.size() == position + 1) {
            holder.frameLayout.setPadding(0, 0, 0, 250);
        } else {
            holder.frameLayout.setPadding(0, 0, 0, 0);
        }

        // The Weight itself travels as the intent extra, so it must be Parcelable or Serializable.
        holder.constraintLayout.setOnClickListener(view -> openWeightEditor(weight, view));

    }

    @Override
    public int getItemCount() {
        return weights.size();
    }

    private void openWeightEditor(Weight model, View v) {
        Intent intent = new Intent(context, WeightAddEditActivity.class);
        intent.putExtra(Constants.modelKey, model);
        context.startActivity(intent);

    }

}
