/*
 * Hands its arguments straight to SwipeCallback; the empty listener subinterface only separates
 * medication handlers by type.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class MedicationSwipeCallback extends SwipeCallback {

    public interface MedicationSwipeListener extends SwipeListener {
    }

    public MedicationSwipeCallback(int dragDirs, int swipeDirs, MedicationSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
