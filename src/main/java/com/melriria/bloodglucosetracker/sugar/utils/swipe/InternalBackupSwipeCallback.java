/*
 * Keeps SwipeCallback's behaviour unchanged; the empty listener subinterface exists so internal
 * backup screens get their own handler type.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class InternalBackupSwipeCallback extends SwipeCallback {

    public interface InternalBackupSwipeListener extends SwipeListener {
    }

    public InternalBackupSwipeCallback(int dragDirs, int swipeDirs, InternalBackupSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
