package tools.shenle.slbaseandroid.tool

import android.app.Activity
import android.view.View
import tools.shenle.slbaseandroid.view.floatingview.utils.SystemUtils

object ScreenUtil {
    /**
     * 页面内容区域的高度（不含状态栏）；内容还没布局时按屏幕高度减状态栏计算
     */
    fun getContentViewHeight(activity: Activity): Int {
        val h = activity.findViewById<View>(android.R.id.content)?.height ?: 0
        return if (h > 0) h else activity.resources.displayMetrics.heightPixels - SystemUtils.getStatusBarHeight()
    }
}
