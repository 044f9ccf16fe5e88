// Stand-in for SmartSwipe (not the real library): slides the right drawer view in over a scrim and out again, then tells the listeners it closed.
package com.billy.android.swipe.consumer;

import android.graphics.Color;
import android.view.View;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawer moves only through the two smooth calls here; the library's DrawerConsumer also opens
 * and closes it by swipe gestures.
 */
public class DrawerConsumer extends SwipeConsumer {
    private static final int DIRECTION_RIGHT = 2;
    private final List<SimpleSwipeListener> listeners = new ArrayList<>();
    private View drawer;
    private int scrimColor;

    public DrawerConsumer setRightDrawerView(View view) { drawer = view; return this; }

    public DrawerConsumer setScrimColor(int color) { scrimColor = color; return this; }

    public DrawerConsumer addListener(SimpleSwipeListener listener) { listeners.add(listener); return this; }

    public DrawerConsumer smoothRightOpen() {
        wrapper.setBackgroundColor(scrimColor);
        drawer.setTranslationX(width());
        drawer.animate().translationX(0).setDuration(250).start();
        return this;
    }

    public DrawerConsumer smoothClose() {
        drawer.animate().translationX(width()).setDuration(250).withEndAction(() -> {
            wrapper.setBackgroundColor(Color.TRANSPARENT);
            for (SimpleSwipeListener l : new ArrayList<>(listeners)) l.onSwipeClosed(wrapper, this, DIRECTION_RIGHT);
        }).start();
        return this;
    }

    private int width() {
        return drawer.getWidth() > 0 ? drawer.getWidth() : drawer.getResources().getDisplayMetrics().widthPixels;
    }
}
