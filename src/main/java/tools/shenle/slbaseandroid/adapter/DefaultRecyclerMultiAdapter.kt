/*
 * Multi-type list adapter that inflates and binds each row through a BaseAdapterInterface, with
 * load-more, up-fetch and drag support mixed in.
 */
package tools.shenle.slbaseandroid.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 运用ViewBinding通用适配器
 * 数据，适配器接口
 */
class DefaultRecyclerMultiAdapter<T, VBI : ViewBinding>(data: List<T>?, var inter: BaseAdapterInterface<T, VBI>) :
    BaseDelegateMultiAdapter<T, BaseViewHolder>(data as MutableList<T>?), LoadMoreModule, UpFetchModule, DraggableModule {

    override fun convert(helper: BaseViewHolder, item: T) {
        // Unchecked cast to VBI: the binding must be the one initItemViewBinding returned for this
        // holder.
        inter.setData((helper as BaseAdapterViewBindingHolder).vb as VBI, item, helper.getLayoutPosition(), helper.itemViewType, helper)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseAdapterViewBindingHolder(inter.initItemViewBinding(parent, viewType))
    }


    fun setOnItemClickListener(onItemClickListener: DefaultRecyclerAdapter.OnItemClick<T>?) {
        onItemClickListener?.run {
            super.setOnItemClickListener { adapter1, view, position ->
                if (position < 0) return@setOnItemClickListener
                // Disabling the tapped view blocks repeat taps until the task passed to
                // UIUtilsSl.postDelayed with 1000 re-enables it.
                view.isEnabled = false
                adapter1.data[position]?.run {
                    onItemClickListener.onItemClick(this as T, adapter1, view, position)
                    UIUtilsSl.postDelayed({ view.isEnabled = true }, 1000)

                } ?: kotlin.run {
                    // A null item gets no callback, so the view is re-enabled at once.
                    view.isEnabled = true
                }
            }
        }

    }


}
