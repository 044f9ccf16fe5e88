// Stand-in for the YPX image picker (not the real SDK): the preview screen's controls, a plain layout.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PreviewControllerView extends FrameLayout {
    public PreviewControllerView(Context context) { super(context); }
}
