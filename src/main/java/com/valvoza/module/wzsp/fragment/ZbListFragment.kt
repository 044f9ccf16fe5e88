/*
 * Shows a list of ZbListItem rows in the base recycler fragment, with a Koin view model created
 * without parameters. Each row gets a full-width 16:9 cover, a status label with a matching icon,
 * and the title. Tapping a row with a non-null id opens its link through
 * BaseApplicationSl.CONTEXT.goWeb. No divider is added between rows.
 */
package com.valvoza.module.wzsp.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.module.wzsp.R
import com.valvoza.module.wzsp.bean.ZbListItem
import com.valvoza.module.wzsp.databinding.ItemZbListBinding
import com.valvoza.module.wzsp.viewmodel.ZbListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.BaseApplicationSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class ZbListFragment : BaseMVVMRecycleFragment<ZbListItem,ZbListViewModel,ItemZbListBinding>() {
    override val mViewModel : ZbListViewModel by viewModel()

    override fun setFGLine(rv: RecyclerView) {

    }

    override fun onItemClick(item: ZbListItem, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        item.id?.let {
            // The cast requires the fragment's context to be a BaseViewModelVBActivitySl; any
            // other host makes it throw ClassCastException.
            BaseApplicationSl.CONTEXT.goWeb(mContext as BaseViewModelVBActivitySl<*, *>, item.link)
        }
    }

    override fun setData(
        itemViewBinding: ItemZbListBinding,
        item: ZbListItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.ivImg.layoutParams.apply {
            // Width is the screen width minus 26dp, and height keeps 16:9 with integer division.
            // For a 1080 px screen at density 3: 1080 - 78 = 1002, and 1002*9/16 = 563.
            // Reassigning layoutParams makes the view apply the new size.
            width = UIUtilsSl.getScreenWidth() - 26.dp
            height = width * 9 /16
            itemViewBinding.ivImg.layoutParams = this
        }
        loadImage(item.cover, itemViewBinding.ivImg, centerType = FitCenter())

        // Only statuses 1, 2 and 3 set the label and icon; any other value leaves both as the
        // recycled holder last had them.
        when(item.status){
            2 -> {
                itemViewBinding.tvPlayStyle.text = "未开始"
                itemViewBinding.ivStyle.setImageResource(R.drawable.live_no_start)
            }
            1 -> {
                itemViewBinding.tvPlayStyle.text = "直播中"
                itemViewBinding.ivStyle.setImageResource(R.drawable.livein)
            }
            3 -> {
                itemViewBinding.tvPlayStyle.text = "回放"
                itemViewBinding.ivStyle.setImageResource(R.drawable.playback)
            }
        }
        itemViewBinding.tvSee.text = item.title
    }

    /**
     * Passing false for attachToParent leaves adding the item view to the RecyclerView.
     */
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemZbListBinding {
        // binding is inflated through its static inflate method looked up by reflection
        return ItemZbListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemZbListBinding
    }

    companion object{
        fun getInstance(): ZbListFragment {
            return ZbListFragment()
        }
    }
}
