/* Stand-in for MPAndroidChart, which no registry serves: it keeps the entries, labels and legends it is given and draws them plainly. Members keep the names StatisticsFragment calls. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
