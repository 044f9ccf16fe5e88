/*
 * Sectioned list adapter that hands the root view of each row or header, with its item, to a
 * BaseAdapterFZInterface to fill.
 */
package tools.shenle.slbaseandroid.adapter

import android.view.View
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The base constructor takes the header layout first, so the two layout ids go to it in the
 * opposite order to this constructor's parameters.
 */
class DefaultFZRecyclerAdapter<T : SectionEntity>(
    layoutResId: Int,
    sectionHeadResId: Int,
    data: List<T>?,
    var inter: BaseAdapterFZInterface<T>
) :
    BaseSectionQuickAdapter<T, BaseViewHolder>(sectionHeadResId, layoutResId, data as MutableList<T>?) {

    interface BaseAdapterFZInterface<T> {
        fun setData(v: View, item: T)

        fun setHeadData(v: View, item: T)
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        inter.setData(helper.itemView, item)
    }

    override fun convertHeader(helper: BaseViewHolder, item: T) {
        inter.setHeadData(helper.itemView, item)
    }


}
