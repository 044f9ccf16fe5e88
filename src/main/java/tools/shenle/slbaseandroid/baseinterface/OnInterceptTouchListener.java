/*
 * Single-method hook that takes a view and its MotionEvent and returns a boolean intercept
 * decision.
 */
package tools.shenle.slbaseandroid.baseinterface;

import android.view.MotionEvent;
import android.view.View;

/**
 * 根据当前处理时间在最后判断，解决touch事件冲突问题。
 */
public interface OnInterceptTouchListener {
    boolean onInterceptTouchEvent(View v, MotionEvent event);
}
