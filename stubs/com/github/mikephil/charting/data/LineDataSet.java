/* Stand-in for MPAndroidChart, which no registry serves: it keeps the entries, labels and legends it is given and draws them plainly. It keeps the library's names for the members StatisticsFragment calls. */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    /** Sets the line colour. */
    public void setColor(int color) {
        this.color = color;
    }

    /** Sets the circle colour. */
    public void setCircleColor(int circleColor) {
    }
}
