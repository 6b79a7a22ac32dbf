/*
 * Passes everything to SwipeCallback; the empty listener subinterface only gives AcTest rows their
 * own type.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class AcTestSwipeCallback extends SwipeCallback {

    public interface AcTestSwipeListener extends SwipeListener {
    }

    public AcTestSwipeCallback(int dragDirs, int swipeDirs, AcTestSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
