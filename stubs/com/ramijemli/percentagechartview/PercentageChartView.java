/* Stand-in for PercentageChartView, which no registry serves: a ring filled to the progress, with its percentage. It keeps the library's names for the members ProgressDialogHelper calls. */
package com.ramijemli.percentagechartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PercentageChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public PercentageChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the chart's settings and starts at 0%. */
    public void apply() {
        progress = 0;
        invalidate();
    }

    /** Sets the progress in percent, with or without animation. */
    public void setProgress(float progress, boolean animate) {
        this.progress = progress;
        postInvalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.rgb(21, 101, 192));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        canvas.drawArc(12, 12, getWidth() - 12, getHeight() - 12, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(32);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(Math.round(progress) + "%", getWidth() / 2f, getHeight() / 2f + 12, paint);
    }
}
