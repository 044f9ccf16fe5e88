// Stand-in for SmartRefreshLayout 1.x (not the real library): footer row with a spinner and a "loading" text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class ClassicsFooter extends ClassicsHeader implements RefreshFooter {
    public ClassicsFooter(Context context) { super(context, "正在加载..."); }

    /** Spinner size in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LinearLayout.LayoutParams(px, px));
        return this;
    }
}
