/*
 * Binds each BloodSugar record to a row showing its concentration, date, measurement point, unit
 * label and newest tag, and colours the value green or red against the saved target range for the
 * chosen unit. Preferences are read again on every bind, so a changed unit or range appears once
 * the rows are rebound. Tapping a row opens BloodSugarAddEditEditActivity with that record
 * attached.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.adding.BloodSugarAddEditEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.viewHolder.BloodSugarListViewHolder;

import app.model.entry.BloodSugar;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Shows BloodSugar records as rows. The list is stored as given, not copied, so later changes to it
 * appear only after the adapter is notified.
 */
public class BloodSugarListAdapter extends RecyclerView.Adapter<BloodSugarListViewHolder> {

    /**
     * Supplies resources and preferences, and starts the editor activity.
     */
    private final Context context;

    private final ArrayList<BloodSugar> sugarRecords;

    public BloodSugarListAdapter(Context context, ArrayList<BloodSugar> sugarRecords) {
        this.context = context;
        this.sugarRecords = sugarRecords;
    }

    /**
     * Sends the tapped record to the editor under Constants.modelKey so the editor can load it.
     */
    private void openEditor(BloodSugar bloodSugar , View view) {
        Intent intent = new Intent(context, BloodSugarAddEditEditActivity.class);
        intent.putExtra(Constants.modelKey, bloodSugar);
        context.startActivity(intent);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull BloodSugarListViewHolder holder, int position) {
        BloodSugar bloodSugar = sugarRecords.get(position);

        holder.tvSugarConcentration.setText(AppUtils.floatToText(bloodSugar.getConcentration()));

        // Formats with the default locale's date-time style.
        holder.tvDate.setText(DateFormat.getDateTimeInstance().format(bloodSugar.getDate()));

        // getMeasuredPos() indexes the measured_list array, so it must lie within that array's
        // bounds or binding throws.
        holder.tvMeasured.setText(context.getResources().getStringArray(R.array.measured_list)[bloodSugar.getMeasuredPos()]);

        // The saved unit index, which defaults to 0, picks the label from sugar_Measurement_units,
        // so it must lie within that array.
        holder.tvSugarUnitType.setText(context.getResources().getStringArray(R.array.sugar_Measurement_units)[AppUtils.getPreferences(context).getInt(Constants.sugarUnitPref, 0)]);

        // Index 0 compares the value against the mg/dL bounds and any other index against the
        // mmol/L bounds. Both ends are inclusive, so with bounds 70 and 180 a reading of 180 is
        // green and 180.5 is red.
        if (AppUtils.getPreferences(context).getInt(Constants.sugarUnitPref, 0) == 0) {
            float lowerBound = AppUtils.getPreferences(context)
                    .getFloat(Constants.minMgDlPref, Constants.minMgDlDefault);
            float upperBound = AppUtils.getPreferences(context)
                    .getFloat(Constants.maxMgDlPref, Constants.maxMgDlDefault);
            if (bloodSugar.getConcentration() >= lowerBound && bloodSugar.getConcentration() <= upperBound) {
                holder.tvSugarConcentration.setTextColor(context.getResources().getColor(R.color.GreenColor));
            } else {
                holder.tvSugarConcentration.setTextColor(context.getResources().getColor(R.color.RedColor));
            }
        } else {
            float lowerBound = AppUtils.getPreferences(context)
                    .getFloat(Constants.minMmolLPref, Constants.minMmolLDefault);
            float upperBound = AppUtils.getPreferences(context)
                    .getFloat(Constants.maxMmolLPref, Constants.maxMmolLDefault);
            if (bloodSugar.getConcentration() >= lowerBound && bloodSugar.getConcentration() <= upperBound) {
                holder.tvSugarConcentration.setTextColor(context.getResources().getColor(R.color.GreenColor));
            } else {
                holder.tvSugarConcentration.setTextColor(context.getResources().getColor(R.color.RedColor));
            }
        }

        if (bloodSugar.getTagList().size() >= 1) {

            holder.constraintLayouttag.setVisibility(View.VISIBLE);

            // Shows the last tag in the list. Its icon string is resolved by name to a drawable id
            // in this package; a name with no match gives id 0, and getDrawable throws for that
            // id.
            holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(bloodSugar.getTagList().get(bloodSugar.getTagList().size() - 1).getIcon(), "drawable", context.getPackageName())));

            holder.tvTagDesc.setText(bloodSugar.getTagList().get(bloodSugar.getTagList().size() - 1).getName());

        } else {
            // Hiding the tag explicitly matters because holders are reused and may still show an
            // earlier record's tag.
            holder.constraintLayouttag.setVisibility(View.GONE);
        }

        // tvEtc appears only when there are further tags beyond the one shown.
        if (bloodSugar.getTagList().size() > 1) {
            holder.tvEtc.setVisibility(View.VISIBLE);
        } else {
            holder.tvEtc.setVisibility(View.GONE);
        }

        // Only the last row gets 250 pixels of bottom padding. Other rows are reset to 0 because a
        // reused holder may still carry padding from an earlier bind as the last row.
        if (sugarRecords.size() == position + 1) {
            holder.frameLayout.setPadding(0, 0, 0, 250);
        } else {
            holder.frameLayout.setPadding(0, 0, 0, 0);
        }

        // The lambda captures this bind's record, so a tap edits the record the row showed when it
        // was bound.
        holder.constraintLayout.setOnClickListener((view) -> openEditor(bloodSugar,view));
    }

    @NonNull
    @Override
    public BloodSugarListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only
        // for its layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bloodsugar_list_row, parent, false);
        return new BloodSugarListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return sugarRecords.size();
    }
}
