// Stand-in for SmartRefreshLayout 1.x (not the real library): header row with a spinner and a "refreshing" text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    protected final ProgressBar progress;
    private final TextView text;

    /**
     * The label stays fixed here. The real ClassicsHeader changes its text with the pull state and
     * shows a last-update time.
     */
    public ClassicsHeader(Context context) { this(context, "正在刷新..."); }

    protected ClassicsHeader(Context context, String label) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        text = new TextView(context);
        text.setText(label);
        text.setPadding(pad, 0, 0, 0);
        addView(progress);
        addView(text);
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) text.setTextColor(colors[1]);
    }
}
