// Stand-in for SmartSwipe (not the real library): base of the behaviours attached to a SmartSwipeWrapper.
package com.billy.android.swipe;

public abstract class SwipeConsumer {
    protected SmartSwipeWrapper wrapper;
}
