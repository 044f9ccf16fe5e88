// Stand-in for XBanner (not the real library): a RelativeLayout around a ViewPager that shows one inflated item layout per data entry, binds it through the XBannerAdapter, pages on by itself every 5 s and reports item clicks with the position.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.util.ArrayList;
import java.util.List;

public class XBanner extends RelativeLayout {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener clickListener;
    private boolean autoPlay = true, userScrollable = true;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            startAutoPlay();
        }
    };

    public XBanner(Context context) { this(context, null); }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) { return userScrollable && super.onInterceptTouchEvent(ev); }

            @Override
            public boolean onTouchEvent(MotionEvent ev) { return userScrollable && super.onTouchEvent(ev); }
        };
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadImage(XBannerAdapter adapter) { bannerAdapter = adapter; }

    public void setOnItemClickListener(OnItemClickListener listener) { clickListener = listener; }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) { pager.addOnPageChangeListener(listener); }

    public void setAllowUserScrollable(boolean allow) { userScrollable = allow; }

    public ViewPager getViewPager() { return pager; }

    /** Pages are kept alive and added in order, so getViewPager().getChildAt(i) is page i. */
    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        // No indicator dots are drawn here; XBanner by default shows a dot for each page.
        final List<Object> items = new ArrayList<>(models);
        pager.setOffscreenPageLimit(Math.max(1, items.size()));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return items.size(); }

            @Override
            public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
                Object model = items.get(position);
                view.setOnClickListener(v -> {
                    if (clickListener != null) clickListener.onItemClick(XBanner.this, model, v, position);
                });
                if (bannerAdapter != null) bannerAdapter.loadBanner(XBanner.this, model, view, position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        startAutoPlay();
    }

    public void setAutoPlayAble(boolean able) {
        autoPlay = able;
        startAutoPlay();
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlay && pager.getAdapter() != null && pager.getAdapter().getCount() > 1) postDelayed(next, 5000);
    }

    public void stopAutoPlay() { removeCallbacks(next); }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
