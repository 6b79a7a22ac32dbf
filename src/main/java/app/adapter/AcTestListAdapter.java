/*
 * Binds AcTest entries into actest_list_row rows showing average concentration, measurement type
 * and unit labels, date and a one-tag summary. The adapter keeps the caller's list by reference,
 * so getItemCount and every bind read it live, and the caller must notify the adapter after
 * changing it. A tap on a row passes that AcTest to AcTestAddEditActivity for editing.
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
import com.melriria.bloodglucosetracker.sugar.activities.adding.AcTestAddEditActivity;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;
import com.melriria.bloodglucosetracker.sugar.viewHolder.AcTestListViewHolder;

import app.model.entry.AcTest;

import java.text.DateFormat;
import java.util.ArrayList;

public class AcTestListAdapter extends RecyclerView.Adapter<AcTestListViewHolder> {

    private Context context;
    private ArrayList<AcTest> tests;

    public AcTestListAdapter(Context context, ArrayList<AcTest> tests) {
        this.context = context;
        this.tests = tests;
    }

    @Override
    public AcTestListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.actest_list_row, parent, false);
        return new AcTestListViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final AcTestListViewHolder holder, final int position) {

        // The entry is read at bind time, so position must lie in 0..size-1 of the list as it
        // stands now.
        final AcTest test = tests.get(position);

        holder.tv_avg_sugar.setText(AppUtils.floatToText(test.getAverageConcentration()));
        // The type label is indexed by getMeasurementTypePos() and the unit label by getMeasurementUnitPos(). Each index must
        // fit its own array or the bind throws ArrayIndexOutOfBoundsException.
        holder.tv_measurement_type.setText(context.getResources().getStringArray(R.array.test_measurement_type)[test.getMeasurementTypePos()]);
        holder.tv_measurement_unit.setText(context.getResources().getStringArray(R.array.test_measurement_unit)[test.getMeasurementUnitPos()]);
        holder.tvDate.setText(DateFormat.getDateTimeInstance().format(test.getDate()));

        // Only the last tag in the list is shown, and the whole tag area is hidden when there are
        // none. The icon name is resolved as a drawable in this package; an unknown name gives id
        // 0, and getDrawable then throws.
        if (test.getTagList().size() >= 1) {
            holder.constraintLayouttag.setVisibility(View.VISIBLE);
            holder.ivTagIcon.setImageDrawable(context.getResources().getDrawable(context.getResources().getIdentifier(test.getTagList().get(test.getTagList().size() - 1).getIcon(),
                            "drawable", context.getPackageName())));
            holder.tvTagDesc.setText(test.getTagList().get(test.getTagList().size() - 1).getName());
        } else {
            holder.constraintLayouttag.setVisibility(View.GONE);
        }

        // tvEtc marks more tags beyond the one shown. For example, three tags show the last tag
        // plus tvEtc, while one tag shows alone.
        if (test.getTagList().size() > 1) {
            holder.tvEtc.setVisibility(View.VISIBLE);
        } else {
            holder.tvEtc.setVisibility(View.GONE);
        }

        // Only the last row gets 250 px of bottom padding, so with 5 tests position 4 is padded.
        // Every other row resets to 0 because a recycled holder would otherwise keep padding from
        // an earlier bind.
        if (tests.size() == position + 1) {
            holder.frameLayout.setPadding(0, 0, 0, 250);
        } else {
            holder.frameLayout.setPadding(0, 0, 0, 0);
        }

        // The AcTest itself is the intent extra, so it must be Parcelable or Serializable.
        holder.constraintLayout.setOnClickListener(view -> openAcTestEditor(test, view));

    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    /**
     * Starts the editor from the adapter's context with the entry under Constants.modelKey. The
     * editor must read it back under that same key.
     */
    private void openAcTestEditor(AcTest model, View v) {
        Intent intent = new Intent(context, AcTestAddEditActivity.class);
        intent.putExtra(Constants.modelKey, model);
        context.startActivity(intent);
    }

}
