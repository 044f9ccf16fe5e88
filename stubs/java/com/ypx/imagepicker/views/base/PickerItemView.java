// Stand-in for the YPX image picker (not the real SDK): a grid cell, a plain layout.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PickerItemView extends FrameLayout {
    public PickerItemView(Context context) { super(context); }
}
