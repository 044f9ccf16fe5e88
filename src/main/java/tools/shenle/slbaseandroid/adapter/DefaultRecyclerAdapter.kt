package tools.shenle.slbaseandroid.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tools.shenle.slbaseandroid.view.MyScrollGirdLayoutManager
import tools.shenle.slbaseandroid.view.MyScrollLinearLayoutManager

/**
 * 运用ViewBinding通用适配器
 * One row type: each holder keeps the binding made by inter.initItemViewBinding, and inter.setData
 * fills it on every bind.
 */
class DefaultRecyclerAdapter<T, VB : ViewBinding>(data: List<T>?, var inter: BaseAdapterInterface<T, VB>) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data as MutableList<T>?), LoadMoreModule, UpFetchModule, DraggableModule {

    /**
     * Free slot for the owner, e.g. the id of the row a nested list belongs to.
     */
    var something: Any? = null

    private var detachedListener: ((VB) -> Unit)? = null

    fun interface OnItemClick<T> {
        fun onItemClick(item: T, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Holders always come from onCreateDefViewHolder, so the cast to the binding holder holds.
        inter.setData((holder as BaseAdapterViewBindingHolder).vb as VB, item, holder.layoutPosition, holder.itemViewType, holder)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseAdapterViewBindingHolder(inter.initItemViewBinding(parent, viewType))
    }

    /**
     * The tapped row is disabled for 1000 ms so a double tap runs the listener once.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClick<T>?) {
        onItemClickListener ?: return
        super.setOnItemClickListener { adapter1, view, position ->
            if (position < 0) return@setOnItemClickListener
            val item = adapter1.data[position] ?: return@setOnItemClickListener
            view.isEnabled = false
            onItemClickListener.onItemClick(item as T, adapter1, view, position)
            view.postDelayed({ view.isEnabled = true }, 1000)
        }
    }

    /**
     * Called with a row's binding when the row leaves the window, e.g. to stop a player in it.
     */
    fun setOnViewDetachedFromWindowListener(listener: ((VB) -> Unit)?) {
        detachedListener = listener
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? BaseAdapterViewBindingHolder)?.let { detachedListener?.invoke(it.vb as VB) }
    }

    companion object {
        /**
         * A list in one direction. fengeId is the divider drawable (0: none), leftP insets both
         * ends of the line, fristHideFg drops the gap above the first row.
         */
        fun <T, VB : ViewBinding> getInstanceLinearLayout(
            rv: RecyclerView,
            inter: BaseAdapterInterface<T, VB>,
            itemClick: OnItemClick<T>? = null,
            fengeId: Int = 0,
            orientation: Int = RecyclerView.VERTICAL,
            fristHideFg: Boolean = true,
            leftP: Int = 0
        ): DefaultRecyclerAdapter<T, VB> {
            rv.layoutManager = MyScrollLinearLayoutManager(rv.context, orientation, false)
            if (fengeId != 0) {
                rv.addItemDecoration(DividerItemDecoration(rv.context, orientation, fengeId, leftP).apply { fristHide = fristHideFg })
            }
            return attach(rv, inter, itemClick)
        }

        fun <T, VB : ViewBinding> RecyclerView.getInstanceLinearLayout(
            inter: BaseAdapterInterface<T, VB>,
            itemClick: OnItemClick<T>? = null,
            fengeId: Int = 0
        ): DefaultRecyclerAdapter<T, VB> = getInstanceLinearLayout(this, inter, itemClick, fengeId)

        fun <T, VB : ViewBinding> getInstanceGridLayout(
            rv: RecyclerView,
            inter: BaseAdapterInterface<T, VB>,
            itemClick: OnItemClick<T>? = null,
            spanCount: Int = 2,
            fengeId: Int = 0
        ): DefaultRecyclerAdapter<T, VB> {
            rv.layoutManager = MyScrollGirdLayoutManager(rv.context, spanCount)
            addGridDivider(rv, rv.context, fengeId)
            return attach(rv, inter, itemClick)
        }

        /**
         * Rows of items that wrap to the next row when full (tags); fgLine spaces them both ways.
         */
        fun <T, VB : ViewBinding> getInstanceFlowLayout(
            rv: RecyclerView,
            inter: BaseAdapterInterface<T, VB>,
            itemClick: OnItemClick<T>? = null,
            fgLine: Int = 0,
            context: Context = rv.context
        ): DefaultRecyclerAdapter<T, VB> {
            rv.layoutManager = FlowLayoutManager()
            addGridDivider(rv, context, fgLine)
            return attach(rv, inter, itemClick)
        }

        /**
         * Several row types: initMulti must give the adapter its multiTypeDelegate.
         */
        fun <T, VB : ViewBinding> getInstanceMultiLinearLayout(
            rv: RecyclerView,
            inter: BaseAdapterInterface<T, VB>,
            itemClick: OnItemClick<T>? = null,
            fengeId: Int = 0,
            initMulti: ((DefaultRecyclerMultiAdapter<T, VB>) -> Unit)? = null
        ): DefaultRecyclerMultiAdapter<T, VB> {
            rv.layoutManager = MyScrollLinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
            if (fengeId != 0) rv.addItemDecoration(DividerItemDecoration(rv.context, RecyclerView.VERTICAL, fengeId))
            return attachMulti(rv, inter, itemClick, initMulti)
        }

        fun <T, VB : ViewBinding> getInstanceMultiGridLayout(
            rv: RecyclerView,
            inter: BaseAdapterInterface<T, VB>,
            itemClick: OnItemClick<T>? = null,
            spanCount: Int = 2,
            fengeId: Int = 0,
            context: Context = rv.context,
            initMulti: ((DefaultRecyclerMultiAdapter<T, VB>) -> Unit)? = null
        ): DefaultRecyclerMultiAdapter<T, VB> {
            rv.layoutManager = MyScrollGirdLayoutManager(context, spanCount)
            addGridDivider(rv, context, fengeId)
            return attachMulti(rv, inter, itemClick, initMulti)
        }

        private fun <T, VB : ViewBinding> attach(
            rv: RecyclerView, inter: BaseAdapterInterface<T, VB>, itemClick: OnItemClick<T>?
        ): DefaultRecyclerAdapter<T, VB> = DefaultRecyclerAdapter(null, inter).also {
            it.setOnItemClickListener(itemClick)
            rv.adapter = it
        }

        private fun <T, VB : ViewBinding> attachMulti(
            rv: RecyclerView,
            inter: BaseAdapterInterface<T, VB>,
            itemClick: OnItemClick<T>?,
            initMulti: ((DefaultRecyclerMultiAdapter<T, VB>) -> Unit)?
        ): DefaultRecyclerMultiAdapter<T, VB> = DefaultRecyclerMultiAdapter(null, inter).also {
            // The row types are registered before the list can ask for them.
            initMulti?.invoke(it)
            it.setOnItemClickListener(itemClick)
            rv.adapter = it
        }

        /**
         * Gaps below and beside each cell, for grids and flows.
         */
        internal fun addGridDivider(rv: RecyclerView, context: Context, fengeId: Int) {
            if (fengeId == 0) return
            rv.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL_LIST, fengeId))
            rv.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL_LIST, fengeId))
        }
    }
}
