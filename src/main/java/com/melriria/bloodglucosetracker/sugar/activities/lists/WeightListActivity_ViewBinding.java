/*
 * Connects WeightListActivity's annotated fields to views in the inflated layout. Clicks on the
 * add button are routed through a debouncing listener to onViewClicked.
 */
package com.melriria.bloodglucosetracker.sugar.activities.lists;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;

public class WeightListActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View floatingAddButtonView;

    public WeightListActivity_ViewBinding(final WeightListActivity target, View source) {
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field \'rvList\'", RecyclerView.class);
        // Fails with the given description when the add button is missing from the layout.
        // castView then checks its type.
        View view = Utils.findRequiredView(source, R.id.floating_btn_add, "field \'floatingBtnAdd\' and method \'onViewClicked\'");
        target.floatingBtnAdd = Utils.castView(view, R.id.floating_btn_add, "field \'floatingBtnAdd\'", FloatingActionButton.class);
        floatingAddButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.ivDefListImg = Utils.findRequiredViewAsType(source, R.id.iv_def_list_img, "field \'ivDefListImg\'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Removing the listener stops it from keeping a reference to the activity after unbind.
        floatingAddButtonView.setOnClickListener(null);
        floatingAddButtonView = null;
    }
}
