/* Stand-in for MPAndroidChart, which no registry serves: it keeps the entries, labels and legends it is given and draws them plainly. It keeps the library's names for the members StatisticsFragment calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase {
    private boolean enabled = true;
    private IAxisValueFormatter valueFormatter;

    /** Sets the granularity. */
    public void setGranularity(float granularity) {
    }

    /** Enables or disables the axis. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setValueFormatter(IAxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
