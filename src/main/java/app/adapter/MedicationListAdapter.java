/*
 * Binds each Medication to a row showing its name, dosage, date, unit label and newest tag, and
 * opens MedicationAddEditActivity for the tapped entry. Tag visibility and bottom padding are set
 * on every bind because holders are reused.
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
import com.melriria.bloodglucosetracker.sugar.activities.adding.MedicationAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.viewHolder.MedicationListViewHolder;

import app.model.entry.Medication;

import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Shows Medication entries as medication rows: name, dosage and the unit its measurementUnit
 * selects.
 */
public class MedicationListAdapter extends RecyclerView.Adapter<MedicationListViewHolder> {

    private Context context;
    private ArrayList<Medication> medications;


    public MedicationListAdapter(Context context, ArrayList<Medication> medications) {
        this.context = context;
        this.medications = medications;
    }

    /**
     * Passes the entry under Constants.modelKey, the same key the blood sugar list uses for its
     * editor.
     */
    private void openEditor(Medication glucose, View view) {
        Intent intent = new Intent(context, MedicationAddEditActivity.class);
        intent.putExtra(Constants.modelKey, glucose);
        context.startActivity(intent);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull MedicationListViewHolder holder, int position) {

        Medication glucose = medications.get(position);

        holder.tv_medication_name.setText(glucose.getName());

        // Dosage text comes from AppUtils.floatToText, as concentrations do in the blood sugar
        // list.
        holder.tv_dosage.setText(AppUtils.floatToText(glucose.getDosage()));

        // Formats with the default locale's date-time style.
        holder.tvDate.setText(DateFormat.getDateTimeInstance().format(glucose.getDate()));

        // getMeasurementUnit() indexes medication_units, so it must lie within that array's bounds or
        // binding throws.
        holder.tv_medication_units.setText(context.getResources().getStringArray(R.array.medication_units)[glucose.getMeasurementUnit()]);

        if (glucose.getTagList().size() >= 1) {

            holder.constraintLayouttag.setVisibility(View.VISIBLE);

            // Shows the last tag in the list. Its icon name is looked up as a drawable in this
            // package; a name with no match gives id 0, which getDrawable rejects with an
            // exception.
            holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(glucose.getTagList().get(glucose.getTagList().size() - 1).getIcon(), "drawable", context.getPackageName())));

            holder.tvTagDesc.setText(glucose.getTagList().get(glucose.getTagList().size() - 1).getName());

        } else {
            holder.constraintLayouttag.setVisibility(View.GONE);
        }

        // The etc marker shows only when at least two tags exist, since only one tag is displayed.
        if (glucose.getTagList().size() > 1) {
            holder.tvEtc.setVisibility(View.VISIBLE);
        } else {
            holder.tvEtc.setVisibility(View.GONE);
        }

        // Only the last row gets 250 pixels of bottom padding. Other rows are reset so that a
        // reused holder loses any earlier padding.
        if (medications.size() == position + 1) {
            holder.frameLayout.setPadding(0, 0, 0, 250);
        } else {
            holder.frameLayout.setPadding(0, 0, 0, 0);
        }

        // Captures this bind's entry, so the editor receives the record the row was bound to.
        holder.constraintLayout.setOnClickListener((view) -> openEditor(glucose, view));
    }

    @NonNull
    @Override
    public MedicationListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medication_list_row, parent, false);
        return new MedicationListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return medications.size();
    }
}
