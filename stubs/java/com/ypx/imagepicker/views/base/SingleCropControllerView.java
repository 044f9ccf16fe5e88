// Stand-in for the YPX image picker (not the real SDK): the crop screen's controls, a plain layout.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class SingleCropControllerView extends FrameLayout {
    public SingleCropControllerView(Context context) { super(context); }
}
