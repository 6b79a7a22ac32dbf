/*
 * Wraps an untitled, non-cancelable dialog with a transparent background around a percentage
 * chart. Callers show it, push values with setProgress, and must call dismiss, because the user
 * cannot close it.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import com.ramijemli.percentagechartview.PercentageChartView;
import com.melriria.bloodglucosetracker.sugar.R;

import java.util.Objects;

public class ProgressDialogHelper {
    Dialog dialog;

    PercentageChartView progressChart;
    public ProgressDialogHelper(Context context){
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progressdialog_with_percentage);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        progressChart = dialog.findViewById(R.id.view_id);
        progressChart.apply();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Sets the chart without animation. The Drive progress listeners pass percentages here, for
     * example 42.0 for a 0.42 fraction.
     */
    public void setProgress(float progress){
        progressChart.setProgress(progress, false);
    }

    public void show(){
        dialog.show();
        Log.e("varek", "ssss");
    }

}
