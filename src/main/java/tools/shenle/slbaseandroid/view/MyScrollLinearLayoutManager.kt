/*
 * A LinearLayoutManager that lets callers turn scrolling off per axis by clearing the
 * CanScrollInterface flags, which start as true. A flag can only remove scrolling; it never adds
 * an axis the list's orientation does not already scroll.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import tools.shenle.slbaseandroid.baseinterface.CanScrollInterface

/**
 * 可开关滚动的layoutManager
 *
 */
class MyScrollLinearLayoutManager : LinearLayoutManager, CanScrollInterface {
    override var canScrollVertically: Boolean = true
    override var canScrollHorizontally: Boolean = true
    @JvmOverloads
    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int):
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * In a horizontal list, clearing canScrollHorizontally stops scrolling, and setting
     * canScrollVertically adds no vertical scrolling.
     */
    override fun canScrollVertically(): Boolean = super.canScrollVertically() && canScrollVertically
    override fun canScrollHorizontally(): Boolean = super.canScrollHorizontally() && canScrollHorizontally
}
