/*
 * Lets any holder fetch its binding typed as VB, giving null when the holder carries no binding of
 * that type.
 */
@file:JvmName("DefaultRecyclerAdapterKt")

package tools.shenle.slbaseandroid.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

inline fun <reified VB : ViewBinding> BaseViewHolder.getViewBinding(): VB? {
    val vb: VB? = (this as? BaseAdapterViewBindingHolder)?.run {
        (this.vb as? VB)
    }
    return vb
}
