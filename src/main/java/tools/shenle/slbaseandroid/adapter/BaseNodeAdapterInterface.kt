/*
 * Callbacks that DefaultFZMoreRecyclerAdapter and DefaultProvider forward to. The adapter asks it
 * for each position's item type and for the providers and clickable child view ids to register.
 * Each provider asks it to inflate a binding, fill that binding, and run the expand animation.
 */
package tools.shenle.slbaseandroid.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.InvocationTargetException

interface BaseNodeAdapterInterface {

    fun getItemType(data: List<BaseNode>, position: Int): Int

    val fullSpanNodeProvider: List<DefaultProvider>?

    val nodeProvider: List<DefaultProvider>?

    val childClickViewId: Array<Int>?

    @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun initItemViewBinding(parent: ViewGroup?, viewType: Int): ViewBinding

    fun setData(
        itemNodelViewType: Int,
        view: ViewBinding,
        item: BaseNode?,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    )

    fun setExpandedAni(view: ViewBinding, item: BaseNode?, isAnimate: Boolean)
}
