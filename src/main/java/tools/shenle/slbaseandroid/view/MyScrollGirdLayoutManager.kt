/*
 * A GridLayoutManager whose scrolling can be switched off per axis at runtime through the two
 * CanScrollInterface flags, both true by default. Each canScroll method reports true only when the
 * grid's orientation allows that axis and the flag is set.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import tools.shenle.slbaseandroid.baseinterface.CanScrollInterface

/**
 * 可开关滚动的GridLayoutManager
 *
 */
class MyScrollGirdLayoutManager : GridLayoutManager, CanScrollInterface {
    override var canScrollVertically: Boolean = true
    override var canScrollHorizontally: Boolean = true

    constructor(context: Context, spanCount: Int) : super(context, spanCount)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)

    /**
     * In a vertical grid, setting canScrollVertically to false stops all scrolling; the horizontal
     * flag changes nothing there.
     */
    override fun canScrollVertically(): Boolean = super.canScrollVertically() && canScrollVertically
    override fun canScrollHorizontally(): Boolean = super.canScrollHorizontally() && canScrollHorizontally
}
