// Stand-in for the YPX image picker (not the real SDK): colours and parts of the picker screens.
package com.ypx.imagepicker.views;

public class PickerUiConfig {
    public int themeColor, statusBarColor, pickerBackgroundColor, singleCropBackgroundColor, previewBackgroundColor,
            folderListOpenDirection, folderListOpenMaxMargin, cropViewBackgroundColor;
    public PickerUiProvider pickerUiProvider = new PickerUiProvider();
    private boolean showStatusBar;

    public boolean isShowStatusBar() { return showStatusBar; }

    public void setShowStatusBar(boolean show) { showStatusBar = show; }
}
