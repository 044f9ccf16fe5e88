/*
 * Reads the platform status bar height from system resources by name, returning 0 when the dimen
 * cannot be found.
 */
package tools.shenle.slbaseandroid.view.floatingview.utils

import android.content.res.Resources

object SystemUtils {
    /**
     * 系统状态栏高度（px）
     */
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
