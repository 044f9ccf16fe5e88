/*
 * Keeps the ViewBinding whose root it wraps, so binding code can reach it.
 */
package tools.shenle.slbaseandroid.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BaseAdapterViewBindingHolder(val vb: ViewBinding) : BaseViewHolder(vb.root)
