// Stand-in for SmartRefreshLayout 1.x (not the real library): a FrameLayout hosting one content view; a pull down (or autoRefresh) shows the header and calls the refresh listener, a pull up at the end calls the load-more listener, finishRefresh/finishLoadMore hide them again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private final int touchSlop;
    private final float triggerDistance;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, noMoreData, refreshing, loading;
    private float downY;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) { headerCreator = creator; }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) { footerCreator = creator; }

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = footerCreator != null ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) primaryColors[i] = getContext().getColor(colorIds[i]);
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    /**
     * Here this only stops a pull-up from loading more; the real layout also switches its
     * ClassicsFooter to a no-more-data text.
     */
    public RefreshLayout setNoMoreData(boolean noMore) { noMoreData = noMore; return this; }

    /**
     * The header disappears at once here; the real layout first shows a finished state in the
     * header and then animates it away.
     */
    public RefreshLayout finishRefresh() {
        refreshing = false;
        show((View) header, false);
        return this;
    }

    /** The stand-in shows no failed state: a failed refresh ends as a finished one. */
    public RefreshLayout finishRefresh(boolean success) { return finishRefresh(); }

    public RefreshLayout finishLoadMore() {
        loading = false;
        show((View) footer, false);
        return this;
    }

    public RefreshLayout finishLoadMore(boolean success) { return finishLoadMore(); }

    public boolean isRefreshing() { return refreshing; }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) return false;
        refreshing = true;
        show((View) header, true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    private void loadMore() {
        loading = true;
        show((View) footer, true);
        loadMoreListener.onLoadMore(this);
    }

    private void show(View v, boolean visible) {
        if (visible && v.getParent() == null) {
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, v == header ? Gravity.TOP : Gravity.BOTTOM));
        }
        v.setVisibility(visible ? VISIBLE : GONE);
    }

    /** 1 = pull to refresh, -1 = pull to load more, 0 = the content keeps the gesture. */
    private int dragDirection(float dy) {
        View content = null;
        for (int i = 0; i < getChildCount() && content == null; i++) {
            View c = getChildAt(i);
            if (c != header && c != footer) content = c;
        }
        if (content == null || refreshing || loading) return 0;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) return 1;
        if (dy < -touchSlop && loadMoreListener != null && !noMoreData && !content.canScrollVertically(1)) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        // Nothing follows the finger here. The real layout drags the content and header along with
        // the pull. This stub acts only once, on release, after at least 60 dp of travel.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getY() - downY) >= triggerDistance) {
            int direction = dragDirection(ev.getY() - downY);
            if (direction > 0) autoRefresh();
            else if (direction < 0) loadMore();
        }
        return true;
    }
}
