/*
 * Forwards all arguments to SwipeCallback, whose behaviour it keeps; the empty listener
 * subinterface only names blood sugar handlers.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class BloodSugarSwipeCallback extends SwipeCallback {

    public interface BloodSugarSwipeListener extends SwipeListener {
    }

    public BloodSugarSwipeCallback(int dragDirs, int swipeDirs, BloodSugarSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
