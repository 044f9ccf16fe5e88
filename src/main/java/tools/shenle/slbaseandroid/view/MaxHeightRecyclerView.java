/*
 * A RecyclerView that caps its measured height and decides with its ancestors who handles a drag.
 * onMeasure swaps the parent's height spec for an AT_MOST spec of mMaxHeight, which comes from XML
 * through initialize or from setMaxHeight. dispatchTouchEvent works in one of two modes. By
 * default, if onAttachedToWindow found a ViewPager2 above, the parent may intercept only when this
 * list can't scroll further along the main drag axis. With isInsertRecycle set, the first move of
 * each gesture runs isIntercept, and its edge flags decide once, from ACTION_DOWN to ACTION_UP or
 * ACTION_CANCEL, whether the parent gets the drag.
 */
package tools.shenle.slbaseandroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tools.shenle.slbaseandroid.R;
import tools.shenle.slbaseandroid.tool.LogUtils;

public class MaxHeightRecyclerView extends RecyclerView {
    private float mLastY = 0;
    private int lastVisibleItemPosition;
    private int firstVisibleItemPosition;
    private boolean isTopToBottom = false;
    private boolean isBottomToTop = false;
    private boolean isDo = false;
    private boolean isInsertRecycle = false;
    /**
     * Cap in pixels; 0 or less keeps the parent's height spec. The one-argument constructor skips
     * initialize, so there the cap stays 0 until setMaxHeight is called.
     */
    private int mMaxHeight;
    private int startX, startY;
    private boolean isInViewPager2 = false;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // With the attribute absent, the default passed is the current mMaxHeight, still 0, so no
        // cap applies.
        mMaxHeight = mTypedArray.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        mTypedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the cap is on, the parent's own height limit is dropped. With mMaxHeight 300,
        // content 500 tall measures 300 and scrolls, while content 120 tall wraps to 120.
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置RecyclerView的最大高度(可在xml设置)
     *
     * @param maxHeight the max height
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public boolean isInsertRecycle() {
        return isInsertRecycle;
    }

    /**
     * 是否给里面嵌套的子RecycleView
     */
    public void setInsertRecycle(boolean isInsertRecycle) {
        this.isInsertRecycle = isInsertRecycle;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checked once the parent chain is in place, for views inflated from XML and made in code.
        isInViewPager2 = isInViewPager2Group(getParent(), 0);
    }

    /**
     * 是否在ViewPager2的ViewGroup中
     */
    public boolean isInViewPager2Group(ViewParent parent, int x) {
        // Depth x starts at 0 and the walk stops once x exceeds 5, so at most six ancestors are
        // tested. It also stops when the next ancestor is not a ViewGroup, as at the top of the
        // hierarchy.
        if (x > 5) {
            return false;
        }
        if (parent instanceof ViewPager2) {
            return true;
        } else if (null != parent && parent.getParent() instanceof ViewGroup) {
            return isInViewPager2Group(parent.getParent(), x + 1);
        } else {
            return false;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isInsertRecycle) {
            //跟ViewPager2有冲突
            if (isInViewPager2) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) ev.getX();
                        startY = (int) ev.getY();
                        getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int endX = (int) ev.getX();
                        int endY = (int) ev.getY();
                        int disX = Math.abs(endX - startX);
                        int disY = Math.abs(endY - startY);
                        // Distances are taken from the down point, not from the last move. Down at
                        // (100, 50) and a move to (40, 60) give disX 60 and disY 10, so the
                        // horizontal test runs with direction 60. The parent stays blocked while
                        // the list can still scroll that way and is let in once it can't.
                        if (disX > disY) {
                            getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - endX));
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - endY));
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDo = false;
                mLastY = ev.getY();
                // Blocking at down keeps ancestors from taking the first moves before isIntercept
                // has judged the direction.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float nowY = ev.getY();
                if (!isDo) {
                    // mLastY still holds the down Y here, so the direction compared is the first
                    // move against the touch-down point.
                    isIntercept(nowY);
                    if (isBottomToTop || isTopToBottom) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        mLastY = nowY;
                        isDo = true;
                        // Returning false without calling super keeps this move from scrolling the
                        // list. With the block lifted, the parent can intercept the next moves,
                        // and this view then gets ACTION_CANCEL, which resets isDo.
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
        // Both flags start false on each call. A flag left true means the drag points past an edge
        // this list can't scroll over, and dispatchTouchEvent hands the drag to the parent.
        isBottomToTop = false;
        LayoutManager layoutManager = getLayoutManager();
        if (getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = linearManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = linearManager.findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            lastVisibleItemPosition = gridManager.findLastVisibleItemPosition();
            firstVisibleItemPosition = gridManager.findFirstVisibleItemPosition();
        }
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        LogUtils.d("nestScrolling", "onScrollStateChanged，visibleItemCount=" + visibleItemCount + ",totalItemCount=" + totalItemCount);
        //适配空数据
        Adapter adapter = getAdapter();
        if (null != adapter && adapter instanceof BaseQuickAdapter) {
            // When the BaseQuickAdapter holds no data, both flags are set, so any drag goes to the
            // parent.
            if (((BaseQuickAdapter) adapter).getData().size() == 0) {
                isBottomToTop = true;
                isTopToBottom = true;
                return;
            }
        }
        if (visibleItemCount > 0) {
            //滑动到底了
            if (lastVisibleItemPosition == totalItemCount - 1) {
                if (firstVisibleItemPosition == 0) {
                    isBottomToTop = true;
                    isTopToBottom = true;
                } else {
                    isBottomToTop = false;
                    isTopToBottom = false;
                }
                LogUtils.d("nestScrolling, 触底了" + "nowY=" + nowY + ",mLastY=" + mLastY);
                // This test overrides the result above. When the whole list fits, neither
                // direction can scroll. An upward drag then keeps both flags true. A downward drag
                // clears both and the next test sets isTopToBottom again. A move with nowY equal
                // to mLastY clears both, and the list keeps the drag.
                if (!canScrollVertically(1) && nowY < mLastY) {
                    LogUtils.d("nestScrolling, 不能向上滑动");
                    isBottomToTop = true;
                } else {
                    LogUtils.d("nestScrolling, 向下滑动");
                    isBottomToTop = false;
                    isTopToBottom = false;
                    // At the bottom of a longer list the list can still scroll up, so a downward
                    // drag leaves both flags false and the list scrolls itself.
                    if (!canScrollVertically(-1) && nowY > mLastY) {
                        LogUtils.d("nestScrolling, 不能向下滑动");
                        isTopToBottom = true;
                    }
                }
            } else if (firstVisibleItemPosition == 0) {
                LogUtils.d("nestScrolling, 触顶了");
                if (!canScrollVertically(-1) && nowY > mLastY) {
                    LogUtils.d("nestScrolling, 不能向下滑动");
                    isTopToBottom = true;
                } else {
                    LogUtils.d("nestScrolling, 向上滑动");
                    isTopToBottom = false;
                    isBottomToTop = false;
                    if (!canScrollVertically(1) && nowY < mLastY) {
                        LogUtils.d("nestScrolling, 不能向上滑动");
                        isBottomToTop = true;
                    }
                }
            }
        }
    }
}
