/*
 * ItemTouchHelper drives this callback: onMove refuses every drag, and onSwiped hands each
 * finished swipe to the listener with the row's adapter position. Removing the row from the data
 * is left to the listener.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands a swiped row, with its adapter position, to the screen that lists it. Rows are not moved.
 */
public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    public interface SwipeListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }

    private final SwipeListener listener;

    public SwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false means rows are never reordered, even when dragDirs allows dragging.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The swiped row stays hidden until the listener removes it from the adapter or notifies a
        // change to bring it back.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }
}
