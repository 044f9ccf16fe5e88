/*
 * Declares what a ViewBinding-based adapter delegates to: inflating a binding for each view type,
 * then filling that binding with one item's data.
 */
package tools.shenle.slbaseandroid.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface BaseAdapterInterface<T, VBI : ViewBinding> {

    fun initItemViewBinding(parent: ViewGroup, viewType: Int): VBI

    fun setData(
        itemViewBinding: VBI,
        item: T,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    )

}
