/*
 * Recolors a Snackbar: colorSnackbar paints its view with the given color and turns its message
 * text white, then returns the same Snackbar so calls can be chained.
 */
package com.melriria.bloodglucosetracker.sugar.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.melriria.bloodglucosetracker.sugar.R;

public class SnackbarUtils {


    static {
        Color.parseColor("#f41515");
        Color.parseColor("#E31D46");
    }

        /**
         * A null snackbar changes nothing and is returned as is; color goes straight to
         * setBackgroundColor, so it must be an ARGB color int such as Color.parseColor returns.
         */
        private static Snackbar setSnackbarBackground(Snackbar snackbar, int color) {
            View sbView = getSnackbarView(snackbar);
            if (sbView != null) {
                sbView.setBackgroundColor(color);

                TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
                tv.setTextColor(Color.WHITE);
            }
            return snackbar;
        }

        private static View getSnackbarView(Snackbar snackbar) {
            View snackbarView = null;
            if (snackbar != null) {
                snackbarView = snackbar.getView();
            }
            return snackbarView;
        }

        public static Snackbar colorSnackbar(Snackbar snackbar, int colorId) {
            setSnackbarBackground(snackbar, colorId);

            return snackbar;
        }


}
