/*
 * Finds rvList and floatingBtnAdd in the source view, assigns them to the activity, and routes
 * button taps to onViewClicked.
 */
package com.melriria.bloodglucosetracker.sugar.activities.xls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melriria.bloodglucosetracker.sugar.R;

public class XlsFolderListActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can remove the click listener.
     */
    private View floatingBtnView;

    public XlsFolderListActivity_ViewBinding(final XlsFolderListActivity target, View source) {

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Throws if the layout has no view with this id; the text describes the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.floating_btn_add, "field 'floatingBtnAdd' and method 'onViewClicked'");
        target.floatingBtnAdd = Utils.castView(view, R.id.floating_btn_add, "field 'floatingBtnAdd'",
                FloatingActionButton.class);
        floatingBtnView = view;
        // The debouncing listener skips repeated taps that arrive before the main thread has
        // handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }

        });
    }

    @Override
    public void unbind() {
        // Detaching the listener and dropping the view ends the binding's hold on both the button
        // and the activity.
        floatingBtnView.setOnClickListener(null);
        floatingBtnView = null;
    }
}
