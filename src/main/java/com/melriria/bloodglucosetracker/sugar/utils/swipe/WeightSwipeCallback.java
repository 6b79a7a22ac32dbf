/*
 * Passes its arguments to SwipeCallback; the empty listener subinterface only marks weight rows
 * with a separate type.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class WeightSwipeCallback extends SwipeCallback {

    public interface WeightSwipeListener extends SwipeListener {
    }

    public WeightSwipeCallback(int dragDirs, int swipeDirs, WeightSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
