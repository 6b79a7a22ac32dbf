/*
 * Binds BloodPressure readings into bloodpreassure_list_row rows showing systolic and diastolic
 * values, an optional pulse, the date, the measured arm and a one-tag summary. The list is held by
 * reference, so the caller's changes show once the adapter is notified. Each row's click hands its
 * reading to the editor activity.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodPressureAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.BloodPressureListViewHolder;

import app.model.entry.BloodPressure;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Blood pressure rows. Tapping a row opens that BloodPressure in BloodPressureAddEditActivity.
 */
public class BloodPressureListAdapter extends RecyclerView.Adapter<BloodPressureListViewHolder> {
    /**
     * Used to read string arrays, to resolve drawables by name and to start the editor activity.
     */
    private Context context;
    private ArrayList<BloodPressure> readings;

    public BloodPressureListAdapter(Context context, ArrayList<BloodPressure> readings) {
        this.context = context;
        this.readings = readings;
    }

    @Override
    public BloodPressureListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bloodpreassure_list_row, parent, false);
        return new BloodPressureListViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(final BloodPressureListViewHolder holder, final int position) {
        final BloodPressure reading = readings.get(position);

        holder.tvSystolicPressure.setText(AppUtils.floatToText(reading.getSystolic()));
        holder.tvDiastolicPressure.setText(AppUtils.floatToText(reading.getDiastolic()));

        // A pulse of exactly 0.0 counts as not recorded and shows as empty text, while any other
        // value, such as 72.0, goes through AppUtils.floatToText. The else branch also clears text
        // left over from a recycled row.
        if (reading.getPulse() != 0.0f) {
            holder.tvPulse.setText(AppUtils.floatToText(reading.getPulse()));
        } else {
            holder.tvPulse.setText("");
        }

        holder.tvDate.setText(DateFormat.getDateTimeInstance().format(reading.getDate()));
        // getMeasuredArm() indexes measured_arm and must stay within that array, or the bind throws.
        holder.tvMeasuredArm.setText(context.getResources().getStringArray(R.array.measured_arm)[reading.getMeasuredArm()]);

        // Only the last tag is shown, and the tag area is hidden when there are no tags.
        if (reading.getTagList().size() >= 1) {
            holder.constraintLayouttag.setVisibility(View.VISIBLE);
            // The icon is looked up by drawable name in this package. An unknown name yields id 0,
            // and getDrawable then throws Resources.NotFoundException.
            holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(reading.getTagList().get(reading.getTagList().size() - 1).getIcon(),
                    "drawable", context.getPackageName())));
            holder.tvTagDesc.setText(reading.getTagList().get(reading.getTagList().size() - 1).getName());
        } else {
            holder.constraintLayouttag.setVisibility(View.GONE);
        }

        // tvEtc appears only with two or more tags, which marks that tags beyond the one shown
        // exist.
        if (reading.getTagList().size() > 1) {
            holder.tvEtc.setVisibility(View.VISIBLE);
        } else {
            holder.tvEtc.setVisibility(View.GONE);
        }

        // The last row gets 250 px of bottom padding, and every other row resets it to 0, because
        // a recycled holder keeps its earlier padding.
        if (readings.size() == position + 1) {
            holder.frameLayout.setPadding(0, 0, 0, 250);
        } else {
            holder.frameLayout.setPadding(0, 0, 0, 0);
        }

        // The BloodPressure is passed as the intent extra, so it must be Parcelable or Serializable.
        holder.constraintLayout.setOnClickListener(view -> openBloodPressureEditor(reading, view));
    }

    @Override
    public int getItemCount() {
        return readings.size();
    }

    /**
     * The reading goes under Constants.modelKey, so the editor has to read it with that same key.
     */
    private void openBloodPressureEditor(BloodPressure model, View v) {
        Intent intent = new Intent(context, BloodPressureAddEditActivity.class);
        intent.putExtra(Constants.modelKey, model);
        context.startActivity(intent);
    }
}
