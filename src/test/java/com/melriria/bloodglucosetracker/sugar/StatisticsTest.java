/*
 * Checks the home screen's chart and per-slot averages against readings stored straight through
 * the DAO. chartOf turns the chart into text such as "Weight [72]", so each expectation is one
 * string comparison, and Idle.until polls until the screen catches up. The spinner chooses what is
 * charted; the expectations show 0 for blood glucose, 1 for pressure, 2 for weight and 3 for A1c.
 * The two date fields set the range, which starts as the current month.
 */
package com.melriria.bloodglucosetracker.sugar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.melriria.bloodglucosetracker.sugar.activities.MainActivity;
import com.melriria.bloodglucosetracker.sugar.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.api.HealthDao;
import app.model.entry.BloodSugar;
import app.model.entry.AcTest;
import app.model.entry.Weight;
import app.model.entry.BloodPressure;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    private HealthDao dao;

    @Before
    public void setUp() throws Exception {
        dao = Idle.freshDatabase();
    }

    /**
     * The slot is the measured position. In the asserts, slot 0 feeds the before-breakfast fields
     * and slot 6 the before-sleeping ones.
     */
    private void sugar(float amount, int slot, Date date) throws Exception {
        BloodSugar reading = new BloodSugar();
        reading.setConcentration(amount);
        reading.setMeasuredPos(slot);
        reading.setDate(date);
        reading.setTags("");
        reading.setActive(true);
        Idle.inBackground(() -> dao.insertBloodSugar(reading));
    }

    private static Date minutesAgo(int minutes) {
        // 60000L keeps the product a long; int arithmetic would overflow past 35791 minutes.
        return new Date(System.currentTimeMillis() - minutes * 60000L);
    }

    private static String chartOf(Activity home) {
        LineChart chart = home.findViewById(R.id.chart);
        // A chart with no data reads "empty"; otherwise each set becomes "label [values]", and
        // sets are joined with "; ".
        if (chart.getData() == null) {
            return "empty";
        }
        List<String> sets = new ArrayList<>();
        for (LineDataSet set : chart.getData().getDataSets()) {
            List<String> ys = new ArrayList<>();
            for (Entry entry : set.getEntries()) {
                // floatToText prints whole values without decimals, so 72 becomes "72" and 6.5
                // stays "6.5".
                ys.add(AppUtils.floatToText(entry.getY()));
            }
            sets.add(set.getLabel() + " " + ys);
        }
        return String.join("; ", sets);
    }

    @Test
    public void chartsFollowThePickedRangeAndAveragesAreKeptPerSlot() throws Exception {
        Date monthStart = AppUtils.getStartOfMonth();
        // One minute after the month starts. sameWeek is true when that moment also falls in the
        // current week, which changes the expected weekly average.
        Date earlierThisMonth = new Date(monthStart.getTime() + 60000);
        boolean sameWeek = !earlierThisMonth.before(AppUtils.getStartOfWeek());
        Calendar monthsAgo = Calendar.getInstance();
        monthsAgo.add(Calendar.MONTH, -3);
        // Slot 0 gets 140 this month, 100 just now and 200 three months ago; slot 6 gets 90 just
        // now.
        sugar(140, 0, earlierThisMonth);
        sugar(100, 0, minutesAgo(2));
        sugar(90, 6, minutesAgo(1));
        sugar(200, 0, monthsAgo.getTime());
        BloodPressure pressure = new BloodPressure();
        pressure.setSystolic(120);
        pressure.setDiastolic(80);
        pressure.setDate(minutesAgo(3));
        pressure.setTags("");
        pressure.setActive(true);
        Idle.inBackground(() -> dao.insertBloodPressure(pressure));
        Weight weight = new Weight();
        weight.setWeight(72);
        weight.setDate(minutesAgo(3));
        weight.setTags("");
        weight.setActive(true);
        Idle.inBackground(() -> dao.insertWeight(weight));
        AcTest a1c = new AcTest();
        a1c.setAverageConcentration(6.5f);
        a1c.setDate(monthsAgo.getTime());
        a1c.setTags("");
        a1c.setActive(true);
        Idle.inBackground(() -> dao.insertAcTest(a1c));

        MainActivity home = Screens.open(MainActivity.class, null);
        // Only this month's glucose readings are charted, in date order: 140, 100, 90. The 200
        // from months ago is left out.
        Idle.until(() -> chartOf(home).equals("Blood Glucose [140, 100, 90]"));
        Idle.until(() -> !Screens.text(home.getWindow().getDecorView(), R.id.tv_beforebreak_alltime).equals(""));
        android.view.View screen = home.getWindow().getDecorView();
        // All-time average for slot 0: (140 + 100 + 200) / 3 = 146.66667.
        assertEquals("146.66667", Screens.text(screen, R.id.tv_beforebreak_alltime));
        // Month average for slot 0: (140 + 100) / 2 = 120.
        assertEquals("120", Screens.text(screen, R.id.tv_beforebreak_month));
        // The week average is 120 when the month-start reading falls in this week, otherwise only
        // the 100 counts.
        assertEquals(sameWeek ? "120" : "100", Screens.text(screen, R.id.tv_beforebreak_week));
        // Slot 6 has the single 90, both all time and this week.
        assertEquals("90", Screens.text(screen, R.id.tv_beforesleeping_alltime));
        assertEquals("90", Screens.text(screen, R.id.tv_beforesleeping_week));
        // A slot with no readings shows "-".
        assertEquals("-", Screens.text(screen, R.id.tv_afterlunch_month));
        assertEquals("mg/dL", Screens.text(screen, R.id.tv_unit_4_3));

        Screens.select(home, R.id.spin_chart_list, 1);
        Idle.until(() -> chartOf(home).equals("Systolic Pressure [120]; Diastolic Pressure [80]"));
        Screens.select(home, R.id.spin_chart_list, 2);
        Idle.until(() -> chartOf(home).equals("Weight [72]"));
        // The A1c test is months old: outside this month, so the chart is cleared.
        Screens.select(home, R.id.spin_chart_list, 3);
        Idle.until(() -> chartOf(home).equals("empty"));

        // A range of that one day months ago cuts every recent entry off.
        pickDay(home, R.id.edt_from_date, monthsAgo);
        // Both ends of the range set to the same day, three months back, so the range covers only
        // that day.
        pickDay(home, R.id.edt_to_date, monthsAgo);
        // The A1c dated that day is now inside the range.
        Idle.until(() -> chartOf(home).equals("A1c [6.5]"));
        Screens.select(home, R.id.spin_chart_list, 0);
        // Switching back to glucose keeps the range, leaving only the 200.
        Idle.until(() -> chartOf(home).equals("Blood Glucose [200]"));
    }

    @Test
    public void withNoEntriesTheChartIsEmptyAndItFollowsNewReadingsOnReturn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // With nothing to appear, there is no condition to wait for, so twenty passes let the
        // loading finish before the check.
        for (int i = 0; i < 20; i++) {
            Idle.until(() -> true);
        }
        assertEquals("empty", chartOf(home));
        // With no readings at all, the average fields stay blank rather than showing "-".
        assertEquals("", Screens.text(home.getWindow().getDecorView(), R.id.tv_beforebreak_alltime));
        assertEquals("", Screens.text(home.getWindow().getDecorView(), R.id.tv_beforebreak_week));

        // A reading added on another screen shows once the user is back on the home screen.
        sugar(100, 0, minutesAgo(1));
        // Leaving and returning runs the lifecycle callbacks again, which is when the home screen
        // reloads its data.
        controller.pause().stop().restart().start().resume();
        Idle.until(() -> chartOf(home).equals("Blood Glucose [100]"));
        Idle.until(() -> Screens.text(home.getWindow().getDecorView(), R.id.tv_beforebreak_week).equals("100"));
    }

    /**
     * Opens the date picker from the field, sets the day's year, month and day, and confirms with
     * the positive button.
     */
    private static void pickDay(Activity home, int field, Calendar day) {
        Idle.click(home.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
