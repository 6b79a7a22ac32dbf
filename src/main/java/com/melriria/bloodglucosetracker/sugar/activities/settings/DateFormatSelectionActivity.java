/*
 * Shows the date-time format strings from a resource array in a list run by
 * DateFormatSelectionAdapter. onCreate sets the layout and toolbar, then initViews attaches the
 * adapter and fills its list.
 */
package com.melriria.bloodglucosetracker.sugar.activities.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.activities.BaseActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import app.adapter.DateFormatSelectionAdapter;

import java.util.ArrayList;

public class DateFormatSelectionActivity extends BaseActivity {
    RecyclerView recyclerView;
    DateFormatSelectionAdapter adapter;
    /**
     * Created at declaration so the adapter can receive it before it is filled.
     */
    ArrayList<String> dateFormats = new ArrayList<>();

    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new DateFormatSelectionAdapter(context, dateFormats);
        LinearLayoutManager layoutManager = new LinearLayoutManager(DateFormatSelectionActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Copies each entry of the format array in resource order. The list is filled after
        // setAdapter, so the notifyDataSetChanged below is what makes the rows appear.
        for (int i = 0; i <getResources().getStringArray(R.array.datetime_format_array).length; i++) {
            dateFormats.add(context.getResources().getStringArray(R.array.datetime_format_array)[i]);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_format_selection);

        AppUtils.setupToolbar(context, getResources().getString(R.string.select_dateformat), true, false);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button finishes this screen directly.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
