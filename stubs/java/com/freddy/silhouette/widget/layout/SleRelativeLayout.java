// Stand-in for Silhouette (not the real library): a plain RelativeLayout used as a styled container.
package com.freddy.silhouette.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SleRelativeLayout extends RelativeLayout {
    public SleRelativeLayout(Context context) { super(context); }
    public SleRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public SleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
