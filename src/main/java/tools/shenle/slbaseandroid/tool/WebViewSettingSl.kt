/*
 * Holds one shared layout params object that makes a view fill its FrameLayout parent in both
 * directions.
 */
package tools.shenle.slbaseandroid.tool

import android.view.ViewGroup
import android.widget.FrameLayout

object WebViewSettingSl {
    /**
     * 网页视频全屏时铺满整个窗口
     */
    val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
