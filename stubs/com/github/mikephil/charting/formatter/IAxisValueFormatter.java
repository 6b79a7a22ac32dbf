/* Stand-in for MPAndroidChart, which no registry serves: it keeps the entries, labels and legends it is given and draws them plainly. It keeps the library's names for the members StatisticsFragment calls. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
