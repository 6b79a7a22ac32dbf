/* Stand-in for MPAndroidChart, which no registry serves: it keeps the entries, labels and legends it is given and draws them plainly. It keeps the library's names for the members StatisticsFragment calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    /** Clears the chart. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Animates the x axis over the given milliseconds: drawn at once here. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, whereas MPAndroidChart shows its no-data text.
        if (data == null) {
            return;
        }
        // Axes, their value formatters and grid lines are never drawn, and x is scaled from 0 up
        // to the largest x (at least 1) rather than fitted to the data's range as MPAndroidChart
        // does.
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE, maxX = 1;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getEntries()) {
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
                maxX = Math.max(maxX, entry.getX());
            }
        }
        float spanY = maxY > minY ? maxY - minY : 1;
        float legendY = 0;
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setTextSize(24);
            legendY += 28;
            canvas.drawText(set.getLabel(), 8, legendY, paint);
            List<Entry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                float x = 8 + entries.get(i).getX() / maxX * (getWidth() - 16);
                float y = getHeight() - 8 - (entries.get(i).getY() - minY) / spanY * (getHeight() - 16 - legendY);
                canvas.drawCircle(x, y, 6, paint);
                if (i > 0) {
                    float px = 8 + entries.get(i - 1).getX() / maxX * (getWidth() - 16);
                    float py = getHeight() - 8 - (entries.get(i - 1).getY() - minY) / spanY * (getHeight() - 16 - legendY);
                    canvas.drawLine(px, py, x, y, paint);
                }
            }
        }
    }
}
