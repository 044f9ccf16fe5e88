/*
 * A RecyclerView for use inside a vertical scrolling parent that decides once per drag whether the
 * drag belongs to the list or to the parent. On ACTION_DOWN it blocks parent interception and
 * records the Y. The first move runs isIntercept, which sets an edge flag when the list can't
 * scroll further in the drag's direction; if a flag is set, the block is lifted and that move is
 * withheld from the list. isNormorl skips all of this and gives plain RecyclerView handling.
 */
package tools.shenle.slbaseandroid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tools.shenle.slbaseandroid.tool.LogUtils;

/**
 * 解决滑动ScrollView不能上下滑动问题
 */
public class ScrollRecycleView extends RecyclerView {
    private float mLastY = 0;
    private int lastVisibleItemPosition;
    private int firstVisibleItemPosition;
    private boolean isTopToBottom = false;
    private boolean isBottomToTop = false;
    /**
     * Set once the first move of a gesture has been judged and cleared on down, up and cancel, so
     * isIntercept runs at most once per gesture.
     */
    private boolean isDo = false;
    private boolean isNormorl = false;

    public ScrollRecycleView(Context context) {
        super(context);
    }

    public ScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isNormorl() {
        return isNormorl;
    }

    public void setNormorl(boolean flag) {
        isNormorl = flag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isNormorl) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDo = false;
                mLastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float nowY = ev.getY();
                if (!isDo) {
                    // mLastY still holds the down Y here, so the direction is that of the first
                    // move against the touch-down point.
                    isIntercept(nowY);
                    if (isBottomToTop || isTopToBottom) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        mLastY = nowY;
                        isDo = true;
                        // Without the super call this move does not scroll the list, and the
                        // parent may then intercept the rest of the gesture.
                        return false;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        mLastY = nowY;
                        isDo = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isDo = false;
                // Lifting the block at gesture end keeps it from carrying into the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                isDo = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * nowY(当前y),mLastY(上一次的y)
     */
    private void isIntercept(float nowY) {
        //手指向上滑动 mlastY>nowY
        //手指向下滑动 mLastY<nowY
        isTopToBottom = false;
        // Flags start false on each call; a flag left true hands the drag to the parent.
        isBottomToTop = false;
        LayoutManager layoutManager = getLayoutManager();
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            // The top counts only when the first item is fully visible, while the bottom needs the
            // last item to be only partly visible.
            firstVisibleItemPosition = linearManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = gridManager.findLastVisibleItemPosition();
            firstVisibleItemPosition = gridManager.findFirstVisibleItemPosition();
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        LogUtils.d("nestScrolling", "onScrollStateChanged");
        // With no children laid out, neither flag is set and the list keeps the drag.
        if (visibleItemCount > 0) {
            //滑动到底了
            if (lastVisibleItemPosition == totalItemCount - 1) {
                // When the whole list fits, both flags start true. The else below clears only
                // isBottomToTop, so isTopToBottom stays true and the parent still gets the drag.
                // If the list can still scroll, isTopToBottom is set only for a downward drag.
                if (firstVisibleItemPosition == 0) {
                    isBottomToTop = true;
                    isTopToBottom = !canScrollVertically(-1) && (nowY > mLastY || !canScrollVertically(1));
                } else {
                    isBottomToTop = false;
                    isTopToBottom = false;
                }
                LogUtils.d("nestScrolling", "触底了");
                // This test overrides isBottomToTop from above. At the bottom of a longer list, an
                // upward drag with nothing more below sets the flag and releases the drag. A
                // downward drag leaves both flags false, so the list scrolls back up itself.
                if (!canScrollVertically(1) && nowY < mLastY) {
                    LogUtils.d("nestScrolling", "不能向上滑动,nowY="+nowY+",mLastY="+mLastY);
                    isBottomToTop = true;
                } else {
                    LogUtils.d("nestScrolling", "向下滑动");
                    isBottomToTop = false;
                }

            } else if (firstVisibleItemPosition == 0) {
                LogUtils.d("nestScrolling", "触顶了");
                // At the top with more items below, only a downward drag that can't scroll further
                // up is released. An upward drag scrolls the list.
                if (!canScrollVertically(-1) && nowY > mLastY) {
                    LogUtils.d("nestScrolling", "不能向下滑动,nowY="+nowY+",mLastY="+mLastY);
                    isTopToBottom = true;
                } else {
                    LogUtils.d("nestScrolling", "向上滑动");
                    isTopToBottom = false;
                }
            }

        }
    }


}
