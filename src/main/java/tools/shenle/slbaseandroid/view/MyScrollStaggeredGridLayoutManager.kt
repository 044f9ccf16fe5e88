package tools.shenle.slbaseandroid.view

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import tools.shenle.slbaseandroid.baseinterface.CanScrollInterface

/**
 * 可开关滚动的StaggeredGridLayoutManager
 *
 */
class MyScrollStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation), CanScrollInterface {
    override var canScrollVertically: Boolean = true
    override var canScrollHorizontally: Boolean = true

    /**
     * The flag can only disable scrolling. It cannot enable an orientation the base layout does
     * not scroll.
     */
    override fun canScrollVertically(): Boolean = super.canScrollVertically() && canScrollVertically
    override fun canScrollHorizontally(): Boolean = super.canScrollHorizontally() && canScrollHorizontally
}
