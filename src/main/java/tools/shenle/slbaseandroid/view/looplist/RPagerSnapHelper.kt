/*
 * Adds a scroll listener to the attached RecyclerView. Each time scrolling becomes idle, the
 * listener finds the snapped view and reports a page change if its adapter position differs from
 * the last one reported. The first report after a snapped view is found comes from NO_POSITION.
 */
package tools.shenle.slbaseandroid.view.looplist

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 整页翻动的PagerSnapHelper，停下后若页码变了回调OnPageListener.onPageSelector
 */
class RPagerSnapHelper : PagerSnapHelper() {
    private var listener: OnPageListener? = null
    /**
     * Not reset by attachToRecyclerView, so attaching a different RecyclerView keeps the last
     * page.
     */
    private var currentPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val lm = recyclerView.layoutManager ?: return
            val view = findSnapView(lm) ?: return
            val position = lm.getPosition(view)
            // Settling back on the same page reports nothing.
            if (position != currentPosition) {
                val from = currentPosition
                currentPosition = position
                listener?.onPageSelector(from, position)
            }
        }
    }

    fun setOnPageListener(listener: OnPageListener?) {
        this.listener = listener
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        // Removing before adding keeps one registration when the same RecyclerView is attached
        // again.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
    }

    interface OnPageListener {
        /**
         * @param fromPosition 之前的页，第一次为 RecyclerView.NO_POSITION
         */
        fun onPageSelector(fromPosition: Int, toPosition: Int)
    }
}
