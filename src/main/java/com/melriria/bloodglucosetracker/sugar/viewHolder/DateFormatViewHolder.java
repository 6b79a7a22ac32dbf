/*
 * Keeps a date format row's text view and container layout, found once at construction so an
 * adapter can rebind recycled rows cheaply.
 */
package com.melriria.bloodglucosetracker.sugar.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melriria.bloodglucosetracker.sugar.R;

public class DateFormatViewHolder extends RecyclerView.ViewHolder {

    public TextView dateFormatView;
    public ConstraintLayout rowLayout;

    public DateFormatViewHolder(View view) {
        super(view);
        this.rowLayout = view.findViewById(R.id.constraintlayout);
        this.dateFormatView = view.findViewById(R.id.tv_dateformate_row);
    }
}
