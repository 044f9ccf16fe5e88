/*
 * Shows one category of app messages in a RecyclerView, giving each item subtype its own row
 * layout and opening a matching detail screen when a row is tapped. The category is read from the
 * fragment arguments and passed into the list ViewModel. The overridden hooks of
 * BaseMVVMRecycleFragment supply the view types, the row bindings and the row content. Item view
 * types reuse the category constants, so activity and notice rows share the general layout while
 * order rows use their own. Tapping a row marks it read locally before navigating.
 */
package com.valvoza.bbsc.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.freddy.silhouette.ext.dp
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.AppMsgActItem
import com.valvoza.bbsc.bean.AppMsgItemBean
import com.valvoza.bbsc.bean.AppMsgNewsItem
import com.valvoza.bbsc.bean.AppMsgOrderItem
import com.valvoza.bbsc.main.activity.AppMsgActDetailActivity
import com.valvoza.bbsc.main.activity.OrderDetailActivity
import com.valvoza.bbsc.viewmodel.AppMsgListViewModel
import com.valvoza.bbsc.viewmodel.AppMsgViewModel
import com.valvoza.module.wzsp.activity.WzDetailActivity
import com.valvoza.uilibrary.databinding.ItemAppMsgListBinding
import com.valvoza.uilibrary.databinding.ItemAppOrderMsgListBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerMultiAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.tool.loadImage

/**
 * 消息提示页
 */
class AppMsgListFragment : BaseMVVMRecycleFragment<AppMsgItemBean, AppMsgListViewModel, ViewBinding>() {

    /**
     * Both fallbacks give 0 (TYPE_MSG_ACT): null arguments hit the elvis, and a missing key makes
     * Bundle.getInt return 0.
     */
    val type: Int by lazy { arguments?.getInt("type") ?: TYPE_MSG_ACT }

    companion object {
        /**
         * 聚会活动
         */
        const val TYPE_MSG_ACT = 0

        /**
         * 商城订单
         */
        const val TYPE_MSG_ORDER = 1

        /**
         * 平台通知
         */
        const val TYPE_MSG_PTTZ = 2
        /**
         * Stores the category under the "type" key that the lazy type property reads back.
         */
        fun getInstance(type: Int): AppMsgListFragment = AppMsgListFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }

    /**
     * Koin passes type to the ViewModel as a constructor parameter, so reading mViewModel first
     * resolves the arguments.
     */
    override val mViewModel: AppMsgListViewModel by viewModel { parametersOf(type) }

    /**
     * Scoped to the host activity, so every fragment of that activity sees the same instance.
     */
    val mPViewModel: AppMsgViewModel by activityViewModel()
    override fun isMulti(): Boolean = true

    override fun setMoreTypeView(adapter: BaseQuickAdapter<AppMsgItemBean, BaseViewHolder>, rv: RecyclerView) {
        super.setMoreTypeView(adapter, rv)
        if (adapter is DefaultRecyclerMultiAdapter<AppMsgItemBean, *>) {
            adapter.setMultiTypeDelegate(object : BaseMultiTypeDelegate<AppMsgItemBean>() {
                // Only activity and order items get their own codes; AppMsgNewsItem and any other
                // subtype map to TYPE_MSG_PTTZ.
                override fun getItemType(data: List<AppMsgItemBean>, position: Int): Int = when (data[position]) {
                    is AppMsgActItem -> TYPE_MSG_ACT
                    is AppMsgOrderItem -> TYPE_MSG_ORDER
                    else -> TYPE_MSG_PTTZ
                }
            })
            adapter.apply {
                // Types 0 and 2 share item_app_msg_list, so only order rows get a separate layout.
                getMultiTypeDelegate()?.addItemType(TYPE_MSG_ACT, R.layout.item_app_msg_list)?.addItemType(TYPE_MSG_ORDER, R.layout.item_app_order_msg_list)
                    ?.addItemType(TYPE_MSG_PTTZ, R.layout.item_app_msg_list)
            }
        }
    }

    /**
     * Mirrors the layouts registered above: type 1 gets the order binding, and types 0 and 2 get
     * the general binding.
     */
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ViewBinding = if (viewType == TYPE_MSG_ORDER) {
        ItemAppOrderMsgListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    } else ItemAppMsgListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(DividerItemDecoration(activity as Context, RecyclerView.VERTICAL, R.drawable.fenge_line_2, 13.dp))
    }

    override fun onItemClick(item: AppMsgItemBean, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // "1" means read. The row is redrawn only when its status actually changes, so setData can
        // refresh the read label or red point.
        if (item.read_status != "1") {
            item.read_status = "1"
            adapter?.notifyItemChanged(position)
        }
        when (item) {
            is AppMsgActItem -> {
                // A null activity_id skips navigation, but the item has already been marked read.
                item.activity_id?.let { AppMsgActDetailActivity.goHere(it) }
            }
            is AppMsgOrderItem -> {
                OrderDetailActivity.goHere(item.order_id,item.log_id)
            }
            is AppMsgNewsItem->{
                // Subtypes that match none of these branches are marked read but open nothing.
                item.id?.let { WzDetailActivity.goHere(it,"消息通知") }
            }
        }
    }

    override fun setData(
        itemViewBinding: ViewBinding, item: AppMsgItemBean, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder
    ) {
        // Dispatches on the binding class, not the view type, so each branch can reach its
        // layout's views directly.
        when (itemViewBinding) {
            is ItemAppMsgListBinding -> {
                when (item) {
                    is AppMsgActItem -> {
                        loadImage(item.cover_img, itemViewBinding.ivPic, CenterCrop())
                        // The image view is hidden when the URL is null or empty, so no blank
                        // space is left.
                        itemViewBinding.ivPic.visibility = if (!item.cover_img.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // The title is prefixed with two full-width (U+3000) spaces.
                        itemViewBinding.tvTitle.text = "　　${item.group_name}"
                        itemViewBinding.tvTime.text = item.create_time
                    }
                    is AppMsgNewsItem -> {
                        loadImage(item.attachment, itemViewBinding.ivPic, CenterCrop())
                        itemViewBinding.ivPic.visibility = if (!item.attachment.isNullOrEmpty()) View.VISIBLE else View.GONE
                        itemViewBinding.tvTitle.text = "　　${item.title}"
                        itemViewBinding.tvTime.text = item.create_time
                    }
                }
                // Any status other than "1", including null, shows the unread label and unselected
                // state.
                itemViewBinding.tvState.isSelected = item.read_status == "1"
                itemViewBinding.tvState.text = if (item.read_status == "1") "已读" else "未读"
            }
            is ItemAppOrderMsgListBinding -> {
                // If a non-order item ever reaches this binding, the row keeps whatever a recycled
                // view last showed.
                if (item is AppMsgOrderItem) {
                    loadImage(item.goods_thumbnail, itemViewBinding.ivPic, CenterCrop())
                    itemViewBinding.tvTitle.text = item.goods_name
                    itemViewBinding.tvSn.text = "订单号：${item.order_sn}"
                    itemViewBinding.tvState.text = item.status_name
                    // The red dot stays visible for every status except "1".
                    itemViewBinding.tvRedPoint.visibility = if (item.read_status == "1") View.GONE else View.VISIBLE
                    itemViewBinding.tvTime.text = item.create_time
                }
            }
        }
    }


}
