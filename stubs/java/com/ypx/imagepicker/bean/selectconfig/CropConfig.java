// Stand-in for the YPX image picker (not the real SDK): crop settings; the stand-in crops to the ratio around the centre (0 keeps the whole picture).
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig extends BaseSelectConfig {
    private int cropRatioX, cropRatioY, cropRectMargin, cropGapBackgroundColor;
    private boolean circle;

    public void setCropRatio(int x, int y) { cropRatioX = x; cropRatioY = y; }

    public int getCropRatioX() { return cropRatioX; }

    public int getCropRatioY() { return cropRatioY; }

    public void setCropRectMargin(int margin) { cropRectMargin = margin; }

    public void setCircle(boolean circle) { this.circle = circle; }

    public void setCropGapBackgroundColor(int color) { cropGapBackgroundColor = color; }
}
