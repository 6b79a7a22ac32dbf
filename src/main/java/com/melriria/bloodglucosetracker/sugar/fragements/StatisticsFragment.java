/*
 * Shows blood glucose averages in three tables and a line chart of one record type over a chosen
 * date range, letting the user switch the chart and the range. The spinner position is kept in
 * selectedChartIndex, and loadChartData starts the matching background loader with the shared
 * fromDate and toDate objects and this fragment as its listener. The exported callbacks then
 * either draw a chart, clear it, or show a toast. A sugar result also starts a second loader for
 * the current month and week, whose statistics callback fills the all-time, monthly and weekly
 * average labels. Views must be bound and setupViews run before any load, since the pickers, chart
 * and context are set up there.
 */
package com.melriria.bloodglucosetracker.sugar.fragements;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.melriria.bloodglucosetracker.sugar.R;
import com.melriria.bloodglucosetracker.sugar.utils.Constants;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import app.tasks.actest.AcTestLoadTask;
import app.tasks.pressure.PressureLoadTask;
import app.tasks.sugar.SugarLoadTask;
import app.bloodsugar.BloodSugarLoadTask;
import app.weight.task.WeightListLoadTask;
import app.api.bloodpressure.BloodPressureListListener;
import app.api.bloodsugar.BloodSugarStatisticsListener;
import app.api.weight.WeightListListener;
import app.api.actest.AcTestListListener;
import app.api.bloodsugar.BloodSugarListListener;
import app.model.entry.AcTest;
import app.model.entry.BloodPressure;
import app.model.entry.BloodSugar;
import app.model.entry.Weight;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Passed as listener to every loader it starts. Each callback gets an error message, the loaded
 * list and an empty flag, and the exported ones either draw, clear the chart or show a toast.
 */
public class StatisticsFragment extends Fragment implements BloodSugarStatisticsListener, BloodPressureListListener, WeightListListener, AcTestListListener, BloodSugarListListener {

    /**
     * The single chart that every draw method fills through setData, so whichever result is
     * handled last decides what is shown.
     */
    @BindView(R.id.chart)
    @SuppressLint("NonConstantResourceId")
    LineChart chart;
    @BindView(R.id.constraint_layout)
    @SuppressLint("NonConstantResourceId")
    ConstraintLayout constraintLayout;
    /**
     * Clicking either date field opens its picker through onViewClicked. The field text is
     * rewritten after each pick and is never read back by this class.
     */
    @BindView(R.id.edt_from_date)
    @SuppressLint("NonConstantResourceId")
    EditText edtFromDate;
    @BindView(R.id.edt_to_date)
    @SuppressLint("NonConstantResourceId")
    EditText edtToDate;
    /**
     * Its position picks which loader loadChartData runs. btnChartList opens its dropdown by
     * simulating a click on it.
     */
    @BindView(R.id.spin_chart_list)
    @SuppressLint("NonConstantResourceId")
    Spinner spinChartList;
    @BindView(R.id.btn_chart_list)
    @SuppressLint("NonConstantResourceId")
    ImageView btnChartList;
    /**
     * Seven all-time average labels, filled by showAllTimeAverages in the order of
     * Constants.zeroIndex to sixIndex.
     */
    @BindView(R.id.tv_beforebreak_alltime)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforebreakAlltime;
    @BindView(R.id.tv_afterbreak_alltime)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterbreakAlltime;
    @BindView(R.id.tv_beforelunch_alltime)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforelunchAlltime;
    @BindView(R.id.tv_afterlunch_alltime)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterlunchAlltime;
    @BindView(R.id.tv_beforedinner_alltime)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforedinnerAlltime;
    @BindView(R.id.tv_afterdinner_alltime)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterdinnerAlltime;
    @BindView(R.id.tv_beforesleeping_alltime)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforesleepingAlltime;
    /**
     * The unit labels from here on all receive the same unit string in setupViews, and nothing
     * else in this class writes to them.
     */
    @BindView(R.id.tv_unit_1_1)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit11;
    @BindView(R.id.tv_unit_1_2)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit12;
    @BindView(R.id.tv_unit_1_3)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit13;
    @BindView(R.id.tv_unit_1_4)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit14;
    @BindView(R.id.tv_unit_1_5)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit15;
    @BindView(R.id.tv_unit_1_6)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit16;
    @BindView(R.id.tv_unit_1_7)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit17;
    @BindView(R.id.tv_unit_2_1)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit21;
    @BindView(R.id.tv_unit_2_2)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit22;
    @BindView(R.id.tv_unit_2_3)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit23;
    @BindView(R.id.tv_unit_2_4)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit24;
    @BindView(R.id.tv_unit_2_5)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit25;
    @BindView(R.id.tv_unit_2_6)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit26;
    @BindView(R.id.tv_unit_2_7)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit27;
    /**
     * Month and week average labels are interleaved with unit labels. showMonthlyAverages and
     * showWeeklyAverages write only the average labels.
     */
    @BindView(R.id.tv_beforebreak_month)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforebreakMonth;
    @BindView(R.id.tv_unit_3_1)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit31;
    @BindView(R.id.tv_afterbreak_month)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterbreakMonth;
    @BindView(R.id.tv_beforelunch_month)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforelunchMonth;
    @BindView(R.id.tv_unit_3_2)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit32;
    @BindView(R.id.tv_afterlunch_month)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterlunchMonth;
    @BindView(R.id.tv_beforedinner_month)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforedinnerMonth;
    @BindView(R.id.tv_unit_3_3)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit33;
    @BindView(R.id.tv_afterdinner_month)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterdinnerMonth;
    @BindView(R.id.tv_beforesleeping_month)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforesleepingMonth;
    @BindView(R.id.tv_unit_3_4)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit34;
    @BindView(R.id.tv_beforebreak_week)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforebreakWeek;
    @BindView(R.id.tv_unit_4_1)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit35;
    @BindView(R.id.tv_afterbreak_week)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterbreakWeek;
    @BindView(R.id.tv_beforelunch_week)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforelunchWeek;
    @BindView(R.id.tv_unit_4_2)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit36;
    @BindView(R.id.tv_afterlunch_week)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterlunchWeek;
    @BindView(R.id.tv_beforedinner_week)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforedinnerWeek;
    @BindView(R.id.tv_unit_4_3)
    @SuppressLint("NonConstantResourceId")
    TextView tvUnit37;
    @BindView(R.id.tv_afterdinner_week)
    @SuppressLint("NonConstantResourceId")
    TextView tvAfterdinnerWeek;
    @BindView(R.id.tv_beforesleeping_week)
    @SuppressLint("NonConstantResourceId")
    TextView tvBeforesleepingWeek;
    /**
     * Show the current month and week bounds as text. They are computed once in setupDateRange and
     * do not follow the range picked for the chart.
     */
    @BindView(R.id.tv_monthly_range)
    @SuppressLint("NonConstantResourceId")
    TextView tvMonthlyRange;
    @BindView(R.id.tv_weekly_range)
    @SuppressLint("NonConstantResourceId")
    TextView tvWeeklyRange;

    /**
     * The chart range handed to every loader. The pickers update these Date objects in place, so
     * each loader receives the same instances across reloads.
     */
    Date fromDate, toDate;
    /**
     * Built once in setupDateRange, starting on the default range, and reused for every later
     * click on the date fields.
     */
    DatePickerDialog fromDatePicker, toDatePicker;
    View rootView;
    /**
     * Taken from the container in onCreateView and used by every draw, preference read and task.
     * It is null until then.
     */
    Context context;
    /**
     * Spinner position of the chart to show. The date callbacks, onResume and setUserVisibleHint
     * reload with it, so picking a new date keeps the chosen chart.
     */
    int selectedChartIndex = 0;
    /**
     * Supply the dialogs' starting dates. The date callbacks later replace them with new calendars
     * instead of editing them.
     */
    Calendar fromCalendar = Calendar.getInstance();
    Calendar toCalendar = Calendar.getInstance();

    /**
     * The system recreates fragments through a public no-argument constructor, so any setup
     * belongs in the lifecycle methods.
     */
    public StatisticsFragment() {
        // Required empty public constructor
    }

    /**
     * Sorts readings into seven slots by getMeasuredPos, matched against Constants.zeroIndex
     * to sixIndex. A reading whose value matches none of them is ignored, and an empty list leaves
     * every slot showing the empty string resource.
     */
    private void showMonthlyAverages(List<BloodSugar> mlist) {
        // One running sum and one count per slot. Each slot's average is its sum divided by its
        // count.
        int beforebreakcount = 0, afterbreakcount = 0;
        int beforelunchcount = 0, afterlunchcount = 0;
        int beforedinnercount = 0, afterdinnercount = 0;
        int beforesleepingcount = 0;
        float beforebreak = 0, afterbreak = 0, before_lunch = 0,
                after_lunch = 0, before_dinner = 0, after_dinner = 0, before_sleep = 0;

        //loop through list and calculate average
        for (int i = 0; i < mlist.size(); i++) {

            // The chain compares with ==, so each reading lands in at most one slot: the first
            // constant its position equals.
            if (mlist.get(i).getMeasuredPos() == Constants.zeroIndex) {
                beforebreak += mlist.get(i).getConcentration();
                beforebreakcount++;
            } else if (mlist.get(i).getMeasuredPos() == Constants.oneIndex) {
                afterbreak += mlist.get(i).getConcentration();
                afterbreakcount++;
            } else if (mlist.get(i).getMeasuredPos() == Constants.twoIndex) {
                before_lunch += mlist.get(i).getConcentration();
                beforelunchcount++;
            } else if (mlist.get(i).getMeasuredPos() == Constants.threeIndex) {
                after_lunch += mlist.get(i).getConcentration();
                afterlunchcount++;
            } else if (mlist.get(i).getMeasuredPos() == Constants.fourIndex) {
                before_dinner += mlist.get(i).getConcentration();
                beforedinnercount++;
            } else if (mlist.get(i).getMeasuredPos() == Constants.fiveIndex) {
                after_dinner += mlist.get(i).getConcentration();
                afterdinnercount++;
            } else if (mlist.get(i).getMeasuredPos() == Constants.sixIndex) {
                before_sleep += mlist.get(i).getConcentration();
                beforesleepingcount++;
            }

        }


        // A positive sum implies at least one reading, so the division never has a zero count.
        // Example: readings 100 and 120 in this slot give 220 / 2 = 110, passed to
        // AppUtils.floatToText. A slot whose readings sum to zero or less shows the empty string
        // resource even when it holds readings.
        if (beforebreak > 0) {
            tvBeforebreakMonth.setText(AppUtils.floatToText(beforebreak / beforebreakcount));
        } else {
            tvBeforebreakMonth.setText(getResources().getString(R.string.empty));
        }

        if (afterbreak > 0) {
            tvAfterbreakMonth.setText(AppUtils.floatToText(afterbreak / afterbreakcount));
        } else {
            tvAfterbreakMonth.setText(getResources().getString(R.string.empty));
        }

        if (before_lunch > 0) {
            tvBeforelunchMonth.setText(AppUtils.floatToText(before_lunch / beforelunchcount));
        } else {
            tvBeforelunchMonth.setText(getResources().getString(R.string.empty));
        }

        if (after_lunch > 0) {
            tvAfterlunchMonth.setText(AppUtils.floatToText(after_lunch / afterlunchcount));
        } else {
            tvAfterlunchMonth.setText(getResources().getString(R.string.empty));
        }

        if (before_dinner > 0) {
            tvBeforedinnerMonth.setText(AppUtils.floatToText(before_dinner / beforedinnercount));
        } else {
            tvBeforedinnerMonth.setText(getResources().getString(R.string.empty));
        }

        if (after_dinner > 0) {
            tvAfterdinnerMonth.setText(AppUtils.floatToText(after_dinner / afterdinnercount));
        } else {
            tvAfterdinnerMonth.setText(getResources().getString(R.string.empty));
        }

        if (before_sleep > 0) {
            tvBeforesleepingMonth.setText(AppUtils.floatToText(before_sleep / beforesleepingcount));
        } else {
            tvBeforesleepingMonth.setText(getResources().getString(R.string.empty));
        }

    }

    /**
     * Uses the same slot sorting and averaging as showMonthlyAverages but writes to the week
     * labels. It receives the weekly list from onStatisticsLoaded.
     */
    private void showWeeklyAverages(List<BloodSugar> wlist) {
        int beforebreakcount = 0, afterbreakcount = 0, beforelunchcount = 0,
                afterlunchcount = 0, beforedinnercount = 0, afterdinnercount = 0, beforesleepingcount = 0;
        float beforebreak = 0, afterbreak = 0, before_lunch = 0, after_lunch = 0, before_dinner = 0, after_dinner = 0,
                before_sleep = 0;
        //loop through list and calculate average
        for (int i = 0; i < wlist.size(); i++) {
            // Example: a weekly list with readings at oneIndex of 6.0, 7.0 and 8.0 sums to 21.0
            // with a count of 3, so tvAfterbreakWeek gets the text for 7.0.
            if (wlist.get(i).getMeasuredPos() == Constants.zeroIndex) {
                beforebreak += wlist.get(i).getConcentration();
                beforebreakcount++;
            } else if (wlist.get(i).getMeasuredPos() == Constants.oneIndex) {
                afterbreak += wlist.get(i).getConcentration();
                afterbreakcount++;
            } else if (wlist.get(i).getMeasuredPos() == Constants.twoIndex) {
                before_lunch += wlist.get(i).getConcentration();
                beforelunchcount++;
            } else if (wlist.get(i).getMeasuredPos() == Constants.threeIndex) {
                after_lunch += wlist.get(i).getConcentration();
                afterlunchcount++;
            } else if (wlist.get(i).getMeasuredPos() == Constants.fourIndex) {
                before_dinner += wlist.get(i).getConcentration();
                beforedinnercount++;
            } else if (wlist.get(i).getMeasuredPos() == Constants.fiveIndex) {
                after_dinner += wlist.get(i).getConcentration();
                afterdinnercount++;
            } else if (wlist.get(i).getMeasuredPos() == Constants.sixIndex) {
                before_sleep += wlist.get(i).getConcentration();
                beforesleepingcount++;
            }
        }

        // Each label is written on every call, either with an average or with the empty string, so
        // a value from an earlier load does not linger.
        if (beforebreak > 0) {
            tvBeforebreakWeek.setText(AppUtils.floatToText(beforebreak / beforebreakcount));
        } else {
            tvBeforebreakWeek.setText(getResources().getString(R.string.empty));
        }

        if (afterbreak > 0) {
            tvAfterbreakWeek.setText(AppUtils.floatToText(afterbreak / afterbreakcount));
        } else {
            tvAfterbreakWeek.setText(getResources().getString(R.string.empty));
        }


        if (before_lunch > 0) {
            tvBeforelunchWeek.setText(AppUtils.floatToText(before_lunch / beforelunchcount));
        } else {
            tvBeforelunchWeek.setText(getResources().getString(R.string.empty));
        }

        if (after_lunch > 0) {
            tvAfterlunchWeek.setText(AppUtils.floatToText(after_lunch / afterlunchcount));
        } else {
            tvAfterlunchWeek.setText(getResources().getString(R.string.empty));
        }


        if (before_dinner > 0) {
            tvBeforedinnerWeek.setText(AppUtils.floatToText(before_dinner / beforedinnercount));
        } else {
            tvBeforedinnerWeek.setText(getResources().getString(R.string.empty));
        }


        if (after_dinner > 0) {
            tvAfterdinnerWeek.setText(AppUtils.floatToText(after_dinner / afterdinnercount));
        } else {
            tvAfterdinnerWeek.setText(getResources().getString(R.string.empty));
        }


        if (before_sleep > 0) {
            tvBeforesleepingWeek.setText(AppUtils.floatToText(before_sleep / beforesleepingcount));
        } else {
            tvBeforesleepingWeek.setText(getResources().getString(R.string.empty));
        }

    }

    /**
     * Averages the full readings list from onStatisticsLoaded into the all-time labels, using the
     * same seven-slot rule as the month and week methods.
     */
    private void showAllTimeAverages(List<BloodSugar> alist) {
        int beforebreakcount = 0, afterbreakcount = 0;
        int beforelunchcount = 0, afterlunchcount = 0;
        int beforedinnercount = 0, afterdinnercount = 0;
        int beforesleepingcount = 0;
        float beforebreak = 0, afterbreak = 0, before_lunch = 0,
                after_lunch = 0, before_dinner = 0, after_dinner = 0, before_sleep = 0;

        //loop through list and calculate average
        for (int i = 0; i < alist.size(); i++) {
            if (alist.get(i).getMeasuredPos() == Constants.zeroIndex) {
                beforebreak += alist.get(i).getConcentration();
                beforebreakcount++;
            } else if (alist.get(i).getMeasuredPos() == Constants.oneIndex) {
                afterbreak += alist.get(i).getConcentration();
                afterbreakcount++;
            } else if (alist.get(i).getMeasuredPos() == Constants.twoIndex) {
                before_lunch += alist.get(i).getConcentration();
                beforelunchcount++;
            } else if (alist.get(i).getMeasuredPos() == Constants.threeIndex) {
                after_lunch += alist.get(i).getConcentration();
                afterlunchcount++;
            } else if (alist.get(i).getMeasuredPos() == Constants.fourIndex) {
                before_dinner += alist.get(i).getConcentration();
                beforedinnercount++;
            } else if (alist.get(i).getMeasuredPos() == Constants.fiveIndex) {
                after_dinner += alist.get(i).getConcentration();
                afterdinnercount++;
            } else if (alist.get(i).getMeasuredPos() == Constants.sixIndex) {
                before_sleep += alist.get(i).getConcentration();
                beforesleepingcount++;
            }
        }

        // Averages are per slot. A slot with a single reading of 5.5 shows 5.5, however many
        // readings the other slots hold.
        if (beforebreak > 0) {
            tvBeforebreakAlltime.setText(AppUtils.floatToText(beforebreak / beforebreakcount));
        } else {
            tvBeforebreakAlltime.setText(getResources().getString(R.string.empty));
        }

        if (afterbreak > 0) {
            tvAfterbreakAlltime.setText(AppUtils.floatToText(afterbreak / afterbreakcount));
        } else {
            tvAfterbreakAlltime.setText(getResources().getString(R.string.empty));
        }

        if (before_lunch > 0) {
            tvBeforelunchAlltime.setText(AppUtils.floatToText(before_lunch / beforelunchcount));
        } else {
            tvBeforelunchAlltime.setText(getResources().getString(R.string.empty));
        }

        if (after_lunch > 0) {
            tvAfterlunchAlltime.setText(AppUtils.floatToText(after_lunch / afterlunchcount));
        } else {
            tvAfterlunchAlltime.setText(getResources().getString(R.string.empty));
        }

        if (before_dinner > 0) {
            tvBeforedinnerAlltime.setText(AppUtils.floatToText(before_dinner / beforedinnercount));
        } else {
            tvBeforedinnerAlltime.setText(getResources().getString(R.string.empty));
        }

        if (after_dinner > 0) {
            tvAfterdinnerAlltime.setText(AppUtils.floatToText(after_dinner / afterdinnercount));
        } else {
            tvAfterdinnerAlltime.setText(getResources().getString(R.string.empty));
        }

        if (before_sleep > 0) {
            tvBeforesleepingAlltime.setText(AppUtils.floatToText(before_sleep / beforesleepingcount));
        } else {
            tvBeforesleepingAlltime.setText(getResources().getString(R.string.empty));
        }

    }

    /**
     * Plots two series from the same BloodPressure list. The x value is the list position, so point
     * i lines up with label i.
     */
    private void drawBloodPressureChart(List<BloodPressure> bloodPressures) {

        // Clearing first drops the previous chart's data before the two new series are built.
        chart.clear();
        ArrayList<Entry> systolicEntries = new ArrayList<>();
        ArrayList<Entry> diastolicEntries = new ArrayList<>();
        final ArrayList<String> xAxisLabel = new ArrayList<>();

        for (int i = 0; i < bloodPressures.size(); i++) {
            // Both series use index i, so the systolic and diastolic values of one reading sit at
            // the same x position.
            systolicEntries.add(new Entry(i, bloodPressures.get(i).getSystolic()));
            diastolicEntries.add(new Entry(i, bloodPressures.get(i).getDiastolic()));
            // Systolic points always get the not-normal icon and diastolic points the normal one,
            // whatever their values.
            systolicEntries.get(i).setIcon(getResources().getDrawable(R.drawable.ic_rounded_backround_not_normal));
            diastolicEntries.get(i).setIcon(getResources().getDrawable(R.drawable.ic_rounded_backround_normal));
        }

        LineDataSet systolic = new LineDataSet(systolicEntries, "Systolic Pressure");
        systolic.setColor(ContextCompat.getColor(context, R.color.RedColor));
        systolic.setCircleColor(ContextCompat.getColor(context, R.color.RedColor));

        LineDataSet diastolic = new LineDataSet(diastolicEntries, "Diastolic Pressure");
        diastolic.setColor(ContextCompat.getColor(context, R.color.GreenColor));
        diastolic.setCircleColor(ContextCompat.getColor(context, R.color.GreenColor));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        for (int i = 0; i < bloodPressures.size(); i++) {
            // Labels are built in list order, so label i matches entry i. The format comes from
            // AppUtils.getChartDateFormat for the current context.
            xAxisLabel.add(AppUtils.getChartDateFormat(context).format(bloodPressures.get(i).getDate()));
        }
        // A granularity of 1 keeps axis steps at whole indices, which the formatter below expects.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter((value, axis) -> {
            // A label is returned only where rounding and truncation agree. Example: 2.0 gives
            // label 2 and so does 2.4, while 2.6 rounds to 3 but truncates to 2 and gets an empty
            // string. Any index outside the label list also gets an empty string.
            int index = Math.round(value);
            if (index < 0 || index >= xAxisLabel.size() || index != (int) value) {
                return "";
            }
            return xAxisLabel.get(index);
        });

        // Only the left axis is drawn, and its labels also step in whole units.
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setGranularity(1f);

        LineData data = new LineData(systolic, diastolic);
        chart.setData(data);
        // animateX plays the points in over 1000 ms, and invalidate requests a redraw with the new
        // data.
        chart.animateX(1000);
        chart.invalidate();

    }

    /**
     * Chooses each point's icon by whether its concentration lies within the stored bounds,
     * inclusive at both ends. The bounds come from the minMgDlPref and maxMgDlPref pair when
     * Constants.sugarUnitPref is 0, and from the MmolL pair for any other value.
     */
    private void drawGlucoseChart(List<BloodSugar> bloodSugars) {

        ArrayList<Entry> glucoseEntries = new ArrayList<>();
        final ArrayList<String> xAxisLabel = new ArrayList<>();

        for (int i = 0; i < bloodSugars.size(); i++) {
            glucoseEntries.add(new Entry(i, bloodSugars.get(i).getConcentration()));
            // The unit and bounds are read from preferences once per reading. Example with stored
            // bounds 70 and 180: readings of 70 and 180 get the normal icon, and 181 gets the
            // not-normal one.
            if (AppUtils.getPreferences(context).getInt(Constants.sugarUnitPref, 0) == 0) {
                float mingluc = AppUtils.getPreferences(context).getFloat(Constants.minMgDlPref, Constants.minMgDlDefault);
                float maxgluc = AppUtils.getPreferences(context).getFloat(Constants.maxMgDlPref, Constants.maxMgDlDefault);
                if (bloodSugars.get(i).getConcentration() >= mingluc && bloodSugars.get(i).getConcentration() <= maxgluc) {
                    glucoseEntries.get(i).setIcon(getResources().getDrawable(R.drawable.ic_rounded_backround_normal));
                } else {
                    glucoseEntries.get(i).setIcon(getResources().getDrawable(R.drawable.ic_rounded_backround_not_normal));

                }

            } else {
                // Any unit index other than 0 reaches this branch and falls back to the MmolL
                // defaults when nothing is stored.
                float mingluc = AppUtils.getPreferences(context).getFloat(Constants.minMmolLPref, Constants.minMmolLDefault);
                float maxgluc = AppUtils.getPreferences(context).getFloat(Constants.maxMmolLPref, Constants.maxMmolLDefault);
                if (bloodSugars.get(i).getConcentration() >= mingluc && bloodSugars.get(i).getConcentration() <= maxgluc) {
                    glucoseEntries.get(i).setIcon(getResources().getDrawable(R.drawable.ic_rounded_backround_normal));

                } else {
                    glucoseEntries.get(i).setIcon(getResources().getDrawable(R.drawable.ic_rounded_backround_not_normal));

                }
            }
        }

        // A single series labelled Blood Glucose, drawn in the same red the other single-series
        // charts use.
        LineDataSet glucose = new LineDataSet(glucoseEntries, "Blood Glucose");
        glucose.setColor(ContextCompat.getColor(context, R.color.RedColor));
        glucose.setCircleColor(ContextCompat.getColor(context, R.color.RedColor));


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // One label per reading in list order, so x index i is labelled with reading i's date.
        for (int i = 0; i < bloodSugars.size(); i++) {
            xAxisLabel.add(AppUtils.getChartDateFormat(context).format(bloodSugars.get(i).getDate()));
        }
        xAxis.setGranularity(1f);
        // Same index rule as the pressure chart: a value gets a label only when Math.round and the
        // int cast agree and the index lies within the label list.
        xAxis.setValueFormatter((value, axis) -> {
            int index = Math.round(value);
            if (index < 0 || index >= xAxisLabel.size() || index != (int) value) {
                return "";
            }
            return xAxisLabel.get(index);
        });

        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setGranularity(1f);

        // The LineData holds only this series, so setData replaces whatever chart was shown
        // before.
        LineData data = new LineData(glucose);
        chart.setData(data);
        chart.animateX(1000);
        chart.invalidate();

    }

    /**
     * Plots each A1c test's average concentration against its list position. Every point gets the
     * not-normal icon whatever its value.
     */
    private void drawAcTestChart(List<AcTest> acTests) {

        ArrayList<Entry> a1c = new ArrayList<>();
        final ArrayList<String> xAxisLabel = new ArrayList<>();

        for (int i = 0; i < acTests.size(); i++) {
            // The y value is the test's getAverageConcentration and the x value its list position.
            a1c.add(new Entry(i, acTests.get(i).getAverageConcentration()));
            a1c.get(i).setIcon(getResources().getDrawable(R.drawable.ic_rounded_backround_not_normal));
        }


        LineDataSet a1cDataSet = new LineDataSet(a1c, "A1c");
        a1cDataSet.setColor(ContextCompat.getColor(context, R.color.RedColor));
        a1cDataSet.setCircleColor(ContextCompat.getColor(context, R.color.RedColor));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Label i is the date of test i, formatted by AppUtils.getChartDateFormat.
        for (int i = 0; i < acTests.size(); i++) {
            xAxisLabel.add(AppUtils.getChartDateFormat(context).format(acTests.get(i).getDate()));
        }
        xAxis.setGranularity(1f);
        // Example: 1.7 rounds to 2 but truncates to 1, so it gets no label, while 1.0 gets the
        // date of the second test.
        xAxis.setValueFormatter((value, axis) -> {
            int index = Math.round(value);
            if (index < 0 || index >= xAxisLabel.size() || index != (int) value) {
                return "";
            }
            return xAxisLabel.get(index);
        });

        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setGranularity(1f);

        // setData replaces the chart's previous data, and the animation plays again on every
        // reload.
        LineData data = new LineData(a1cDataSet);
        chart.setData(data);
        chart.animateX(1000);
        chart.invalidate();


    }

    /**
     * Plots each weight against its list position. Every point gets the not-normal icon
     * whatever its value.
     */
    private void drawWeightChart(List<Weight> weights) {

        ArrayList<Entry> weight = new ArrayList<>();
        final ArrayList<String> xAxisLabel = new ArrayList<>();

        for (int i = 0; i < weights.size(); i++) {
            // getWeight is used as the y value unchanged, with no unit conversion here.
            weight.add(new Entry(i, weights.get(i).getWeight()));
            weight.get(i).setIcon(getResources().getDrawable(R.drawable.ic_rounded_backround_not_normal));
        }


        LineDataSet weightDataSet = new LineDataSet(weight, "Weight");
        weightDataSet.setColor(ContextCompat.getColor(context, R.color.RedColor));
        weightDataSet.setCircleColor(ContextCompat.getColor(context, R.color.RedColor));

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        for (int i = 0; i < weights.size(); i++) {
            // onWeightsExported calls this only when the empty flag is false, so the label and
            // entry lists match in length and the empty case never reaches here.
            xAxisLabel.add(AppUtils.getChartDateFormat(context).format(weights.get(i).getDate()));
        }
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter((value, axis) -> {
            int index = Math.round(value);
            if (index < 0 || index >= xAxisLabel.size() || index != (int) value) {
                return "";
            }
            return xAxisLabel.get(index);
        });

        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setGranularity(1f);

        // A single series, so setData replaces any pressure, glucose or A1c chart shown before.
        LineData data = new LineData(weightDataSet);
        chart.setData(data);
        chart.animateX(1000);
        chart.invalidate();


    }

    /**
     * Writes the month and week range texts, sets the default chart range to the current month and
     * builds both pickers starting on it. It must run after views are bound, because it writes to
     * the range labels and date fields.
     */
    private void setupDateRange() {
        // DateFormat.getDateTimeInstance uses the default locale and time zone, so the range text
        // follows the device settings.
        String month = "From : " + DateFormat.getDateTimeInstance().format(AppUtils.getStartOfMonth()) + "\nTo      : "
                + DateFormat.getDateTimeInstance().format(AppUtils.getEndOfMonth());
        tvMonthlyRange.setText(month);
        String week = "From : " + DateFormat.getDateTimeInstance().format(AppUtils.getStartOfWeek()) + "\nTo      : "
                + DateFormat.getDateTimeInstance().format(AppUtils.getEndOfWeek());
        tvWeeklyRange.setText(week);

        // setup default range
        fromDate = AppUtils.getStartOfMonth();
        toDate = AppUtils.getEndOfMonth();
        // Syncing both calendars here makes each picker open on the default range.
        fromCalendar.setTime(fromDate);
        toCalendar.setTime(toDate);
        // The fields use AppUtils.getDateFormat, a separate format from the one in the range
        // texts.
        edtFromDate.setText(AppUtils.getDateFormat(context).format(fromDate.getTime()));
        edtToDate.setText(AppUtils.getDateFormat(context).format(toDate.getTime()));


        // Picks are forwarded to onFromDateSet and onToDateSet. The dialog's month is zero-based,
        // the same as Calendar.MONTH, so no offset is applied in either direction.
        fromDatePicker = new DatePickerDialog(context,
                (view, year, monthOfYear, dayOfMonth) ->
                        onFromDateSet(view, year, monthOfYear, dayOfMonth),
                fromCalendar.get(Calendar.YEAR),
                fromCalendar.get(Calendar.MONTH),
                fromCalendar.get(Calendar.DAY_OF_MONTH));
        toDatePicker = new DatePickerDialog(context,
                (view, year, monthOfYear, dayOfMonth) ->
                        onToDateSet(view, year, monthOfYear, dayOfMonth),
                toCalendar.get(Calendar.YEAR),
                toCalendar.get(Calendar.MONTH),
                toCalendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Fills the unit labels, hooks up the chart spinner and sets up the date range. onCreateView
     * calls it right after binding the views.
     */
    private void setupViews() {

        //set unit for sugar
        String[] sugarUnits = context.getResources().getStringArray(R.array.sugar_Measurement_units);
        // The stored index is used directly as an array index, so it must lie within
        // sugar_Measurement_units. 0 is used when nothing is stored.
        int sugarUnitIndex = AppUtils.getPreferences(context).getInt(Constants.sugarUnitPref, 0);
        String sugarUnit = sugarUnits[sugarUnitIndex];
        tvUnit11.setText(sugarUnit);
        tvUnit12.setText(sugarUnit);
        tvUnit13.setText(sugarUnit);
        tvUnit14.setText(sugarUnit);
        tvUnit15.setText(sugarUnit);
        tvUnit16.setText(sugarUnit);
        tvUnit17.setText(sugarUnit);
        tvUnit21.setText(sugarUnit);
        tvUnit22.setText(sugarUnit);
        tvUnit23.setText(sugarUnit);
        tvUnit24.setText(sugarUnit);
        tvUnit25.setText(sugarUnit);
        tvUnit26.setText(sugarUnit);
        tvUnit27.setText(sugarUnit);
        tvUnit31.setText(sugarUnit);
        tvUnit32.setText(sugarUnit);
        tvUnit33.setText(sugarUnit);
        tvUnit34.setText(sugarUnit);
        tvUnit35.setText(sugarUnit);
        tvUnit36.setText(sugarUnit);
        tvUnit37.setText(sugarUnit);


        // Each selection stores the position before loading, so later date changes and resumes
        // reload the same chart.
        spinChartList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedChartIndex = position;
                loadChartData(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Runs after the listener is set. The pickers exist only once this returns, and
        // onViewClicked relies on them.
        setupDateRange();

    }

    /**
     * Positions 0 to 3 start the sugar, pressure, weight and A1c loaders in that order, and any
     * other value starts nothing. The fragment is passed as listener, and its exported callbacks
     * are the ones that draw.
     */
    private void loadChartData(int chartItem) {
        //0-sugar,1-pressure,2-weight,3-weight records
        if (chartItem == 0) {
            // Each loader gets the current fromDate and toDate objects, so a reload after a pick
            // uses the updated range.
            SugarLoadTask loadTask = new SugarLoadTask(
                    context,
                    true,
                    fromDate,
                    toDate,
                    new File(""),
                    "",
                    true,
                    false,
                    StatisticsFragment.this);
            loadTask.execute();
        } else if (chartItem == 1) {
            PressureLoadTask loadTask = new PressureLoadTask(
                    context,
                    true,
                    fromDate,
                    toDate,
                    new File(""),
                    "",
                    true,
                    false,
                    StatisticsFragment.this);
            loadTask.execute();
        } else if (chartItem == 2) {

            // The weight loader takes the same argument list as the others but is started without
            // a local variable.
            new WeightListLoadTask(context, true, fromDate, toDate, new File(""), "", true, false, StatisticsFragment.this).execute();

        } else if (chartItem == 3) {
            AcTestLoadTask loadTask = new AcTestLoadTask(
                    context,
                    true,
                    fromDate,
                    toDate,
                    new File(""),
                    "",
                    true,
                    false,
                    StatisticsFragment.this);
            loadTask.execute();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_statistics, container, false);
        // The context comes from the container, so this relies on a parent view being passed. It
        // is stored for later use by the callbacks.
        context = container.getContext();
        // Binding must come before setupViews, which writes to the bound labels and fields.
        ButterKnife.bind(this, rootView);

        setupViews();
        return rootView;
    }

    /**
     * Only defers to Fragment. All view setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sets the start of the range to midnight of the picked day in the default time zone, then
     * reloads the current chart. Example: picking the 5th gives 00:00:00.000 on the 5th, so every
     * reading from that day on falls inside the range.
     */
    private void onFromDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        fromCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        // fromDate is updated in place, not replaced, so it stays the same object the loaders
        // receive.
        fromDate.setTime(fromCalendar.getTimeInMillis());
        edtFromDate.setText(AppUtils.getDateFormat(context).format(fromDate.getTime()));
        // Logs the new start under the context's class name.
        AppUtils.logDebug(context.getClass().getSimpleName(), DateFormat.getDateTimeInstance().format(fromDate));
        loadChartData(selectedChartIndex);

    }

    /**
     * The end time is pushed to 23:59:59.999 of the chosen day, so readings later that day fall inside
     * the range.
     */
    private void onToDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        toCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        toCalendar.set(Calendar.HOUR_OF_DAY, 23);
        toCalendar.set(Calendar.MINUTE, 59);
        toCalendar.set(Calendar.SECOND, 59);
        toCalendar.set(Calendar.MILLISECOND, 999);
        // Like fromDate, toDate keeps its identity and only its time changes. A to date earlier
        // than the from date is passed on unchanged.
        toDate.setTime(toCalendar.getTimeInMillis());
        edtToDate.setText(AppUtils.getDateFormat(context).format(toDate.getTime()));
        AppUtils.logDebug(context.getClass().getSimpleName(), DateFormat.getDateTimeInstance().format(toDate));
        // Reloads whichever chart the spinner last selected, using the new end.
        loadChartData(selectedChartIndex);

    }

    /**
     * Receives three lists, for the all-time, month and week tables. When the empty flag is set
     * nothing is written and the tables keep their previous text. An error message is shown as a
     * toast and also leaves them as they were.
     */
    @Override
    public void onStatisticsLoaded(String errorMessage, List<BloodSugar> readings, List<BloodSugar> monthly, List<BloodSugar> weekly, boolean empty) {

        if (errorMessage.equals("")) {
            if (!empty) {
                showAllTimeAverages(readings);
                showMonthlyAverages(monthly);
                showWeeklyAverages(weekly);

            }
        } else {
            AppUtils.showToast(context, errorMessage);

        }

    }

    /**
     * On success this draws the pressure chart, and it clears the chart when the empty flag is
     * set. An error is toasted and leaves the chart as it was.
     */
    @Override
    public void onBloodPressuresExported(String errorMessage, List<BloodPressure> bloodPressures, File file, String folderName, boolean empty) {
        if (errorMessage.equals("")) {
            if (!empty) {
                drawBloodPressureChart(bloodPressures);

            } else {
                chart.clear();
            }

        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }

    /**
     * Besides handling the chart, this starts the month and week statistics loader on every sugar
     * result, including empty or failed ones. In this class the average tables therefore refresh
     * only when the sugar chart is loaded.
     */
    @Override
    public void onBloodSugarsExported(String errorMessage, List<BloodSugar> bloodSugars, File file, String folderName, boolean empty) {
        if (errorMessage.equals("")) {
            if (!empty) {
                drawGlucoseChart(bloodSugars);
            } else {
                chart.clear();
            }

        } else {
            AppUtils.showToast(context, errorMessage);
        }
        // The averages use the current month and week from AppUtils, not the range picked in the
        // date fields.
        new BloodSugarLoadTask(context,
                AppUtils.getStartOfMonth(),
                AppUtils.getEndOfMonth(),
                AppUtils.getStartOfWeek(),
                AppUtils.getEndOfWeek(),
                StatisticsFragment.this)
                .execute();

    }

    /**
     * Same draw, clear or toast rule as the pressure callback, applied to A1c tests.
     */
    @Override
    public void onAcTestsExported(String errorMessage, List<AcTest> acTests, File file, String folderName, boolean empty) {
        if (errorMessage.equals("")) {
            if (!empty) {
                drawAcTestChart(acTests);
            } else {
                chart.clear();
            }

        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }

    /**
     * Same draw, clear or toast rule as the pressure callback, applied to weights.
     */
    @Override
    public void onWeightsExported(String errorMessage, List<Weight> weights, File file, String folderName, boolean empty) {
        if (errorMessage.equals("")) {
            if (!empty) {
                drawWeightChart(weights);
            } else {
                chart.clear();
            }

        } else {
            AppUtils.showToast(context, errorMessage);
        }
    }

    /**
     * One handler for three views: each date field opens its picker, and the button opens the
     * spinner's dropdown through performClick. Any other id does nothing.
     */
    @OnClick({R.id.edt_from_date, R.id.edt_to_date, R.id.btn_chart_list})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_from_date:
                fromDatePicker.show();
                break;
            case R.id.edt_to_date:
                toDatePicker.show();
                break;
            case R.id.btn_chart_list:
                spinChartList.performClick();
                break;
        }
    }

    /**
     * These list callbacks come from the listener interfaces. The chart is drawn only from the
     * exported callbacks, so these leave the view unchanged.
     */
    @Override
    public void onBloodPressuresLoaded(String errorMessage, List<BloodPressure> bloodPressures, boolean empty) {
    }

    @Override
    public void onBloodSugarsLoaded(String errorMessage, List<BloodSugar> bloodSugars, boolean empty) {
    }

    @Override
    public void onAcTestsLoaded(String errorMessage, List<AcTest> acTests, boolean empty) {

    }

    @Override
    public void onWeightsLoaded(String errorMessage, List<Weight> weights, boolean empty) {

    }

    /**
     * Reloads the selected chart when the fragment becomes visible, but only once its view exists.
     * Before onCreateView, getView returns null and the pickers and chart are not yet set up.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!(getView() == null)) {
            if (isVisibleToUser) {
                loadChartData(selectedChartIndex);
            }
        }
    }

    /** A one-page pager sets the hint only once, so the chart also reloads when the home screen comes back. */
    @Override
    public void onResume() {
        super.onResume();
        // Reloads the last chosen chart on every resume, using the current fromDate and toDate.
        loadChartData(selectedChartIndex);
    }

}
