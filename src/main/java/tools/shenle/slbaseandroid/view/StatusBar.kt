/*
 * A spacer view whose width follows the normal measure rules and whose height is always the system
 * status bar height.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import tools.shenle.slbaseandroid.view.floatingview.utils.SystemUtils

/**
 * 高度等于系统状态栏高度的占位View，用于沉浸式页面顶部
 */
class StatusBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is ignored, and the height is 0 when the system dimen is not found.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), SystemUtils.getStatusBarHeight())
    }
}
