/*
 * Same shape as the general intercept hook, but named for the up event: a view and its MotionEvent
 * go in, and a boolean decision comes out.
 */
package tools.shenle.slbaseandroid.baseinterface;

import android.view.MotionEvent;
import android.view.View;

/**
 * 根据当前处理时间在最后判断，解决touch事件冲突问题。
 */
public interface OnInterceptUpTouchListener {
    boolean onInterceptUpTouchEvent(View v, MotionEvent event);
}
