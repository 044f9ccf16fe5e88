// Stand-in for the LiteAV SuperPlayer demo classes (not the real SDK): the volume/brightness gesture indicator, a plain layout.
package com.tencent.liteav.demo.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TCVolumeBrightnessProgressLayout extends RelativeLayout {
    public TCVolumeBrightnessProgressLayout(Context context) { super(context); }

    public TCVolumeBrightnessProgressLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
