/*
 * Binds StatisticsFragment's views from an inflated layout: the constructor fills each field with
 * a required lookup, then gives the two date fields and the chart-list button one debounced
 * listener that calls onViewClicked. Lookups cover the chart, the chart selector, an all-time
 * block of seven time-of-day values, matching month and week blocks, two range labels and unit
 * labels by row and column. unbind removes just those three listeners, so the fields stay set
 * afterwards.
 */
package com.melriria.bloodglucosetracker.sugar.fragements;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.melriria.bloodglucosetracker.sugar.R;

/**
 * Fills the bound views of StatisticsFragment and routes the date fields and the chart button to
 * onViewClicked.
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind clears exactly the views given a listener; set to null by unbind, so unbind
   * must run at most once.
   */
  private View[] clickViews;

  /**
   * Every lookup runs here, so source must already hold the fragment's inflated layout; a missing
   * id or a view of another type makes ButterKnife throw, leaving earlier fields assigned and no
   * listeners set.
   */
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.edtFromDate = Utils.findRequiredViewAsType(source, R.id.edt_from_date, "field 'edtFromDate'", EditText.class);
    target.edtToDate = Utils.findRequiredViewAsType(source, R.id.edt_to_date, "field 'edtToDate'", EditText.class);
    target.spinChartList = Utils.findRequiredViewAsType(source, R.id.spin_chart_list, "field 'spinChartList'", Spinner.class);
    target.btnChartList = Utils.findRequiredViewAsType(source, R.id.btn_chart_list, "field 'btnChartList'", ImageView.class);
    // The seven all-time values run in meal order: before and after breakfast, lunch and dinner,
    // then before sleeping.
    target.tvBeforebreakAlltime = Utils.findRequiredViewAsType(source, R.id.tv_beforebreak_alltime, "field 'tvBeforebreakAlltime'", TextView.class);
    target.tvAfterbreakAlltime = Utils.findRequiredViewAsType(source, R.id.tv_afterbreak_alltime, "field 'tvAfterbreakAlltime'", TextView.class);
    target.tvBeforelunchAlltime = Utils.findRequiredViewAsType(source, R.id.tv_beforelunch_alltime, "field 'tvBeforelunchAlltime'", TextView.class);
    target.tvAfterlunchAlltime = Utils.findRequiredViewAsType(source, R.id.tv_afterlunch_alltime, "field 'tvAfterlunchAlltime'", TextView.class);
    target.tvBeforedinnerAlltime = Utils.findRequiredViewAsType(source, R.id.tv_beforedinner_alltime, "field 'tvBeforedinnerAlltime'", TextView.class);
    target.tvAfterdinnerAlltime = Utils.findRequiredViewAsType(source, R.id.tv_afterdinner_alltime, "field 'tvAfterdinnerAlltime'", TextView.class);
    target.tvBeforesleepingAlltime = Utils.findRequiredViewAsType(source, R.id.tv_beforesleeping_alltime, "field 'tvBeforesleepingAlltime'", TextView.class);
    // Row 1 and row 2 unit labels each have seven entries, one per all-time value.
    target.tvUnit11 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1_1, "field 'tvUnit11'", TextView.class);
    target.tvUnit12 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1_2, "field 'tvUnit12'", TextView.class);
    target.tvUnit13 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1_3, "field 'tvUnit13'", TextView.class);
    target.tvUnit14 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1_4, "field 'tvUnit14'", TextView.class);
    target.tvUnit15 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1_5, "field 'tvUnit15'", TextView.class);
    target.tvUnit16 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1_6, "field 'tvUnit16'", TextView.class);
    target.tvUnit17 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1_7, "field 'tvUnit17'", TextView.class);
    target.tvUnit21 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2_1, "field 'tvUnit21'", TextView.class);
    target.tvUnit22 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2_2, "field 'tvUnit22'", TextView.class);
    target.tvUnit23 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2_3, "field 'tvUnit23'", TextView.class);
    target.tvUnit24 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2_4, "field 'tvUnit24'", TextView.class);
    target.tvUnit25 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2_5, "field 'tvUnit25'", TextView.class);
    target.tvUnit26 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2_6, "field 'tvUnit26'", TextView.class);
    target.tvUnit27 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2_7, "field 'tvUnit27'", TextView.class);
    // The month block mixes values and unit labels; only four unit labels, tv_unit_3_1 to
    // tv_unit_3_4, go with its seven values.
    target.tvBeforebreakMonth = Utils.findRequiredViewAsType(source, R.id.tv_beforebreak_month, "field 'tvBeforebreakMonth'", TextView.class);
    target.tvUnit31 = Utils.findRequiredViewAsType(source, R.id.tv_unit_3_1, "field 'tvUnit31'", TextView.class);
    target.tvAfterbreakMonth = Utils.findRequiredViewAsType(source, R.id.tv_afterbreak_month, "field 'tvAfterbreakMonth'", TextView.class);
    target.tvBeforelunchMonth = Utils.findRequiredViewAsType(source, R.id.tv_beforelunch_month, "field 'tvBeforelunchMonth'", TextView.class);
    target.tvUnit32 = Utils.findRequiredViewAsType(source, R.id.tv_unit_3_2, "field 'tvUnit32'", TextView.class);
    target.tvAfterlunchMonth = Utils.findRequiredViewAsType(source, R.id.tv_afterlunch_month, "field 'tvAfterlunchMonth'", TextView.class);
    target.tvBeforedinnerMonth = Utils.findRequiredViewAsType(source, R.id.tv_beforedinner_month, "field 'tvBeforedinnerMonth'", TextView.class);
    target.tvUnit33 = Utils.findRequiredViewAsType(source, R.id.tv_unit_3_3, "field 'tvUnit33'", TextView.class);
    target.tvAfterdinnerMonth = Utils.findRequiredViewAsType(source, R.id.tv_afterdinner_month, "field 'tvAfterdinnerMonth'", TextView.class);
    target.tvBeforesleepingMonth = Utils.findRequiredViewAsType(source, R.id.tv_beforesleeping_month, "field 'tvBeforesleepingMonth'", TextView.class);
    target.tvUnit34 = Utils.findRequiredViewAsType(source, R.id.tv_unit_3_4, "field 'tvUnit34'", TextView.class);
    target.tvBeforebreakWeek = Utils.findRequiredViewAsType(source, R.id.tv_beforebreak_week, "field 'tvBeforebreakWeek'", TextView.class);
    // The field names run on from row 3, so tvUnit35 to tvUnit37 hold ids tv_unit_4_1 to
    // tv_unit_4_3; search by id, not by field name, when tracing these.
    target.tvUnit35 = Utils.findRequiredViewAsType(source, R.id.tv_unit_4_1, "field 'tvUnit35'", TextView.class);
    target.tvAfterbreakWeek = Utils.findRequiredViewAsType(source, R.id.tv_afterbreak_week, "field 'tvAfterbreakWeek'", TextView.class);
    target.tvBeforelunchWeek = Utils.findRequiredViewAsType(source, R.id.tv_beforelunch_week, "field 'tvBeforelunchWeek'", TextView.class);
    target.tvUnit36 = Utils.findRequiredViewAsType(source, R.id.tv_unit_4_2, "field 'tvUnit36'", TextView.class);
    target.tvAfterlunchWeek = Utils.findRequiredViewAsType(source, R.id.tv_afterlunch_week, "field 'tvAfterlunchWeek'", TextView.class);
    target.tvBeforedinnerWeek = Utils.findRequiredViewAsType(source, R.id.tv_beforedinner_week, "field 'tvBeforedinnerWeek'", TextView.class);
    target.tvUnit37 = Utils.findRequiredViewAsType(source, R.id.tv_unit_4_3, "field 'tvUnit37'", TextView.class);
    target.tvAfterdinnerWeek = Utils.findRequiredViewAsType(source, R.id.tv_afterdinner_week, "field 'tvAfterdinnerWeek'", TextView.class);
    target.tvBeforesleepingWeek = Utils.findRequiredViewAsType(source, R.id.tv_beforesleeping_week, "field 'tvBeforesleepingWeek'", TextView.class);
    target.tvMonthlyRange = Utils.findRequiredViewAsType(source, R.id.tv_monthly_range, "field 'tvMonthlyRange'", TextView.class);
    target.tvWeeklyRange = Utils.findRequiredViewAsType(source, R.id.tv_weekly_range, "field 'tvWeeklyRange'", TextView.class);
    // Built after the three fields are assigned, so the array holds the found views, not nulls.
    clickViews = new View[]{target.edtFromDate, target.edtToDate, target.btnChartList};
    for (View view : clickViews) {
      // ButterKnife's debouncing listener drops a click that follows another too closely, so a
      // fast double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // The three views share this one handler, so onViewClicked must tell them apart by the
          // clicked view.
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Clearing the listeners removes the views' hold on the target fragment through the anonymous
    // listener.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
