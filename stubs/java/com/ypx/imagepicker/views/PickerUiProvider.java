// Stand-in for the YPX image picker (not the real SDK): makes the views of the picker screens.
package com.ypx.imagepicker.views;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

public class PickerUiProvider {
    /**
     * Each view here is an empty layout, whereas the library's defaults are its styled bars and
     * controls.
     */
    public PickerControllerView getTitleBar(Context context) { return new PickerControllerView(context); }

    public PickerControllerView getBottomBar(Context context) { return new PickerControllerView(context); }

    public PickerItemView getItemView(Context context) { return new WXItemView(context); }

    public PickerFolderItemView getFolderItemView(Context context) { return new PickerFolderItemView(context); }

    public PreviewControllerView getPreviewControllerView(Context context) { return new PreviewControllerView(context); }

    public SingleCropControllerView getSingleCropControllerView(Context context) { return new SingleCropControllerView(context); }
}
