/*
 * Adds nothing to SwipeCallback; the empty listener subinterface just tags blood pressure swipe
 * handlers with a separate type.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class BloodPressureSwipeCallback extends SwipeCallback {

    public interface BloodPressureSwipeListener extends SwipeListener {
    }

    public BloodPressureSwipeCallback(int dragDirs, int swipeDirs, BloodPressureSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
