package tools.shenle.slbaseandroid.baseall.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Scroll view holding a header above a section that pins at toTopPosition. An inner list scrolling
 * up first scrolls this view until the section is pinned, and only then scrolls itself.
 */
class XuanFuViewPagerScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs), XunFuScrollViewInteface {

    interface OnScrollListener {
        /** Returns whether the content stands at its start position. */
        fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int): Boolean
    }

    private var toTopPosition = 0
    private var pinned = false
    private var startPosition = false
    private var listener: OnScrollListener? = null

    override val isTop: Boolean
        get() = pinned

    override fun setIsTop(isTop: Boolean) {
        pinned = isTop
    }

    fun isStartPosition(): Boolean = startPosition

    fun setIsStartPosition(isStartPosition: Boolean) {
        startPosition = isStartPosition
    }

    fun setToTopPosition(position: Int) {
        toTopPosition = position
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        pinned = t >= toTopPosition
        listener?.let { startPosition = it.onScrolled(l, t, oldl, oldt) }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dy > 0 && scrollY < toTopPosition) {
            val d = minOf(dy, toTopPosition - scrollY)
            scrollBy(0, d)
            consumed[1] += d
            if (dy - d > 0) super.onNestedPreScroll(target, dx, dy - d, consumed, type)
        } else {
            super.onNestedPreScroll(target, dx, dy, consumed, type)
        }
    }
}
