// Stand-in for the YPX image picker (not the real SDK): a folder row, a plain layout.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

public class PickerFolderItemView extends FrameLayout {
    public PickerFolderItemView(Context context) { super(context); }
}
