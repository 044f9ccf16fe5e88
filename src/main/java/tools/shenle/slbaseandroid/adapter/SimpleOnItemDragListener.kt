package tools.shenle.slbaseandroid.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener

/**
 * Drag feedback for draggable lists: the picked row grows a little and turns translucent while it
 * is dragged, and returns to normal when dropped.
 */
open class SimpleOnItemDragListener : OnItemDragListener {
    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.itemView?.animate()?.scaleX(1.05f)?.scaleY(1.05f)?.alpha(0.8f)?.setDuration(150)?.start()
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        viewHolder?.itemView?.animate()?.scaleX(1f)?.scaleY(1f)?.alpha(1f)?.setDuration(150)?.start()
    }
}
