// Stand-in for the YPX image picker (not the real SDK): a title or bottom bar, a plain layout.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PickerControllerView extends FrameLayout {
    public PickerControllerView(Context context) { super(context); }
}
