/*
 * Shows a scrolling list of CqListItem rows. The base recycle fragment drives loading through
 * CqListViewModel and calls setData for each row, and tapping a row opens CqDetailActivity for
 * that item's factory_id. Each row view is an ItemCqListBinding, created in initItemViewBinding
 * and then filled in setData.
 */
package com.valvoza.bbsc.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.bbsc.main.activity.CqDetailActivity
import com.valvoza.bbsc.viewmodel.CqListViewModel
import com.valvoza.uilibrary.bean.CqListItem
import com.valvoza.uilibrary.databinding.ItemCqListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.loadImage

class CqListFragment:BaseMVVMRecycleFragment<CqListItem, CqListViewModel, ItemCqListBinding>() {
    companion object {
        fun getInstance(): CqListFragment {
            return CqListFragment()
        }
    }

    /**
     * Resolved lazily through Koin's viewModel delegate on first access.
     */
    override val mViewModel:CqListViewModel by viewModel()

    override fun onItemClick(
        item: CqListItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // If factory_id is null, the tap does nothing.
        item.factory_id?.let {
            CqDetailActivity.goHere(it)
        }
    }

    override fun setData(
        itemViewBinding: ItemCqListBinding,
        item: CqListItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        loadImage(item.factory_cover, itemViewBinding.ivPic, CenterCrop())
        itemViewBinding.tvName.text = item.factory_name
        itemViewBinding.tvDesc.text = item.desc
        // Null parts become empty strings before joining, so location "X" with a null address
        // shows "X", and both null show an empty line.
        itemViewBinding.tvAddress.text = (item.location?:"")+(item.address?:"")
    }

    // Inflates the item binding reflectively through its generated static inflate method
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemCqListBinding {
        val method = ItemCqListBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        // The receiver is null because inflate is static. Passing false leaves the list to attach
        // the row view instead of adding it to parent now.
        return method.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            false
        ) as ItemCqListBinding
    }
}
