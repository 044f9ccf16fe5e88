// Stand-in for SmartSwipe (not the real library): the FrameLayout that holds a wrapped view and its swipe consumers.
package com.billy.android.swipe;

import android.content.Context;
import android.widget.FrameLayout;

public class SmartSwipeWrapper extends FrameLayout {
    public SmartSwipeWrapper(Context context) { super(context); }

    public SwipeConsumer addConsumer(SwipeConsumer consumer) {
        consumer.wrapper = this;
        return consumer;
    }
}
