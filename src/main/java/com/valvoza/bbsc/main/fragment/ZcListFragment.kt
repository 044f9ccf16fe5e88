/*
 * Shows a recycler list of items, each with a cover image, factory name, area, and a location
 * joined to an address. The view model comes from Koin with no parameters. Tapping a row that has
 * a monitor link opens the detail screen with that link and the cover.
 */
package com.valvoza.bbsc.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.bbsc.main.activity.ZcDetailActivity
import com.valvoza.bbsc.viewmodel.ZcListViewModel
import com.valvoza.uilibrary.bean.ZcshowListItem
import com.valvoza.uilibrary.databinding.ItemZcListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.loadImage

class ZcListFragment : BaseMVVMRecycleFragment<ZcshowListItem,ZcListViewModel,ItemZcListBinding  >() {
    companion object {
        /**
         * No arguments bundle is needed, because the view model takes no parameters.
         */
        fun getInstance() = (ZcListFragment())
    }




    override val mViewModel: ZcListViewModel by viewModel()



    override fun onItemClick(
        item: ZcshowListItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // Items without a monitor_link ignore taps; the cover is passed along as it is.
        item.monitor_link?.let {
            ZcDetailActivity.goHere(
                it,item.monitor_cover
            )
        }

    }


    override fun setData(
        itemViewBinding: ItemZcListBinding,
        item: ZcshowListItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        loadImage(item.monitor_cover, itemViewBinding.ivPic, CenterCrop())
        itemViewBinding.tvName.text = item.factory_name
        itemViewBinding.tvDesc.text = item.area
        // Null parts become empty strings, so location "A" with a null address gives "A", and both
        // null give an empty line.
        itemViewBinding.tvAddress.text = (item.location ?: "")+(item.address?:"")


    }

    // inflates the item binding through its generated static inflate method
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int) =
        ItemZcListBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemZcListBinding


}
