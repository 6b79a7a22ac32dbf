/*
 * A pure subclass of SwipeCallback whose empty listener subinterface marks cloud backup row
 * handlers with their own type.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class CloudBackupSwipeCallback extends SwipeCallback {

    public interface CloudBackupSwipeListener extends SwipeListener {
    }

    public CloudBackupSwipeCallback(int dragDirs, int swipeDirs, CloudBackupSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
