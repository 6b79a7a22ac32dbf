/*
 * Leaves SwipeCallback unchanged; the empty listener subinterface only gives tag rows their own
 * handler type.
 */
package com.melriria.bloodglucosetracker.sugar.utils.swipe;

public class TagSwipeCallback extends SwipeCallback {

    public interface TagSwipeListener extends SwipeListener {
    }

    public TagSwipeCallback(int dragDirs, int swipeDirs, TagSwipeListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
