// Stand-in for SmartSwipe (not the real library): wraps a view in a SmartSwipeWrapper that takes the view's place in its parent.
package com.billy.android.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class SmartSwipe {
    /** Returns the existing wrapper when the view is already wrapped. */
    public static SmartSwipeWrapper wrap(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof SmartSwipeWrapper) return (SmartSwipeWrapper) parent;
        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext());
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(view);
            group.removeViewAt(index);
            group.addView(wrapper, index, view.getLayoutParams());
        }
        wrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return wrapper;
    }
}
