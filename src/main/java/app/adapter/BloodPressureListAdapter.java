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

import app.model.entry.Summary;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Blood pressure rows. Tapping a row opens that Summary in BloodPressureAddEditActivity.
 */
public class BloodPressureListAdapter extends RecyclerView.Adapter<BloodPressureListViewHolder> {
    private Context context;
    private ArrayList<Summary> readings;

    public BloodPressureListAdapter(Context context, ArrayList<Summary> readings) {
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
        final Summary reading = readings.get(position);

        // Systolic is read from getMinValue and diastolic from getAvgValue. These Summary fields
        // carry the two pressures here.
        holder.tvSystolicPressure.setText(AppUtils.floatToText(reading.getMinValue()));
        holder.tvDiastolicPressure.setText(AppUtils.floatToText(reading.getAvgValue()));

        // A max value of exactly 0.0 is treated as no pulse and shown blank rather than "0".
        if (reading.getMaxValue() != 0.0f) {
            holder.tvPulse.setText(AppUtils.floatToText(reading.getMaxValue()));
        } else {
            holder.tvPulse.setText("");
        }

        holder.tvDate.setText(DateFormat.getDateTimeInstance().format(reading.getDate()));
        // getCount() indexes measured_arm and must stay within that array, or the bind throws.
        holder.tvMeasuredArm.setText(context.getResources().getStringArray(R.array.measured_arm)[reading.getCount()]);

        // Only the last item's tag is shown, and the tag area is hidden when there are no items.
        if (reading.getItems().size() >= 1) {
            holder.constraintLayouttag.setVisibility(View.VISIBLE);
            holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(reading.getItems().get(reading.getItems().size() - 1).getValue(),
                    "drawable", context.getPackageName())));
            holder.tvTagDesc.setText(reading.getItems().get(reading.getItems().size() - 1).getName());
        } else {
            holder.constraintLayouttag.setVisibility(View.GONE);
        }

        // tvEtc appears only when there is more than one item.
        if (reading.getItems().size() > 1) {
            holder.tvEtc.setVisibility(View.VISIBLE);
        } else {
            holder.tvEtc.setVisibility(View.GONE);
        }

        // The last row gets 250px of bottom padding, and recycled rows reset to 0.
        if (readings.size() == position + 1) {
            holder.frameLayout.setPadding(0, 0, 0, 250);
        } else {
            holder.frameLayout.setPadding(0, 0, 0, 0);
        }

        // The Summary is passed as the intent extra, so it must be Parcelable or Serializable.
        holder.constraintLayout.setOnClickListener(view -> openBloodPressureEditor(reading, view));
    }

    @Override
    public int getItemCount() {
        return readings.size();
    }

    private void openBloodPressureEditor(Summary model, View v) {
        Intent intent = new Intent(context, BloodPressureAddEditActivity.class);
        intent.putExtra(Constants.modelKey, model);
        context.startActivity(intent);
    }
}
