/*
 * A thin SwipeCallback subclass; the empty listener subinterface only gives spreadsheet file rows
 * their own handler type.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class XlsFileSwipeCallback extends SwipeCallback {

    public interface XlsFileSwipeListener extends SwipeListener {
    }

    public XlsFileSwipeCallback(int dragDirs, int swipeDirs, XlsFileSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
