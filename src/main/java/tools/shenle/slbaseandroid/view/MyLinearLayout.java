/*
 * A LinearLayout that hands touch interception and touch handling to outside listeners.
 * onInterceptTouchEvent asks the OnInterceptTouchListener when one is set and otherwise returns
 * the fixed isDown flag. onTouchEvent likewise defers to the OnInterceptUpTouchListener before
 * falling back to the LinearLayout default.
 */
package tools.shenle.slbaseandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import tools.shenle.slbaseandroid.baseinterface.OnInterceptTouchListener;
import tools.shenle.slbaseandroid.baseinterface.OnInterceptUpTouchListener;

public class MyLinearLayout extends LinearLayout {

    private boolean isDown;
    private OnInterceptTouchListener myMoveOnTouchListener;
    private OnInterceptUpTouchListener myMoveUpOnTouchListener;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context) {
        super(context);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (myMoveOnTouchListener != null) {
            return myMoveOnTouchListener.onInterceptTouchEvent(this, ev);
        }
        // With no listener, true makes this layout take every touch away from its children.
        return isDown;
    }


    /**
     * 没有拦截监听时是否拦截触摸事件
     */
    public void setIsGoDown(boolean isDown) {
        this.isDown = isDown;
    }


    /**
     * 重写滑动监听事件
     */
    public void setOnInterceptTouch(OnInterceptTouchListener myMoveOnTouchListener) {
        this.myMoveOnTouchListener = myMoveOnTouchListener;
    }


    public void setOnInterceptUpTouch(OnInterceptUpTouchListener myMoveUpOnTouchListener) {
        this.myMoveUpOnTouchListener=myMoveUpOnTouchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (myMoveUpOnTouchListener != null) {
            // The listener's return value alone decides whether the event is consumed, and the
            // default handling is skipped.
            return myMoveUpOnTouchListener.onInterceptUpTouchEvent(this, event);
        }
        return super.onTouchEvent(event);
    }
}
