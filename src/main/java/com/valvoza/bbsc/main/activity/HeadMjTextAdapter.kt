/*
 * Shows one string per row. initItemViewBinding inflates an ItemHeadMjTextBinding for each new
 * holder, and setData puts the item into tvStr with no other formatting.
 */
package com.valvoza.bbsc.main.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvoza.bbsc.databinding.ItemHeadMjTextBinding
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface

class HeadMjTextAdapter : BaseAdapterInterface<String, ItemHeadMjTextBinding> {
    override fun setData(
        itemViewBinding: ItemHeadMjTextBinding,
        item: String,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.tvStr.text = item
    }

    override fun initItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemHeadMjTextBinding {
        // Finds the static inflate(LayoutInflater, ViewGroup, boolean) by name and invokes it with
        // a null receiver. attachToParent is false, so the list attaches the inflated view itself.
        return ItemHeadMjTextBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemHeadMjTextBinding
    }
}
