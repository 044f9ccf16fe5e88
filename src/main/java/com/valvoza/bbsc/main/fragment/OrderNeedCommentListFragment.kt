/*
 * Shows a list of order items that still need a comment, using a recycler base fragment whose view
 * model is built from an optional order id. getInstance puts that id in the arguments bundle, and
 * the lazily created view model reads it back through Koin's parametersOf. Each row shows the
 * goods image, name, SKU, quantity and price. Tapping the row opens the order detail, and the go
 * button opens the comment screen with the whole item. Any post on the
 * "order_comment_list_refresh" bus channel reloads the list.
 */
package com.valvoza.bbsc.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.OrderCommentListItem
import com.valvoza.bbsc.main.activity.OrderDetailActivity
import com.valvoza.bbsc.main.activity.OrderGoCommentActivity
import com.valvoza.bbsc.viewmodel.OrderNeedCommentListViewModel
import com.valvoza.uilibrary.databinding.ItemOrderNeedCommentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class OrderNeedCommentListFragment : BaseMVVMRecycleFragment<OrderCommentListItem, OrderNeedCommentListViewModel, ItemOrderNeedCommentBinding>() {
    companion object {
        /**
         * The id may be null, in which case the bundle holds a null string and the view model is
         * given null.
         */
        fun getInstance(order_id: String? = null) =
            OrderNeedCommentListFragment().apply {
                arguments = Bundle().apply {
                    putString("order_id", order_id)
                }
            }
    }

    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(
            DividerItemDecoration(
                activity,
                1,
                R.drawable.fenge_line_10_tran
            )
        )
    }

    /**初始化监听*/
    override fun initListener() {
        super.initListener()

        // The observer is bound to this fragment's lifecycle, so it is dropped when the fragment
        // is destroyed. The String payload is ignored, and any post on the channel triggers a
        // refresh.
        LiveEventBus.get("order_comment_list_refresh", String::class.java).observe(this, {
            onRefresh()
        })
    }

    /**
     * The delegate is lazy, so the arguments are read on first access, after getInstance has
     * already set them.
     */
    override val mViewModel: OrderNeedCommentListViewModel by viewModel { parametersOf(arguments?.getString("order_id")) }

    override fun onItemClick(
        item: OrderCommentListItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Rows without an order_id do nothing on tap.
        item.order_id?.let {
            OrderDetailActivity.goHere(
                it
            )
        }
    }


    override fun setData(
        itemViewBinding: ItemOrderNeedCommentBinding,
        item: OrderCommentListItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {


        loadImage(item.goods_thumbnail, itemViewBinding.ivGoodsItem, CenterCrop())
        itemViewBinding.tvGoodsItem.setText(item.goods_name)
        itemViewBinding.tvGoodsUnit.setText(item.sku_name)

        // The quantity gets an "x" prefix, so a goods_number of 3 shows as "x3".
        itemViewBinding.tvGoodsNum.setText("x"+item.goods_number)
        // A null price falls back to "0" before formatting, so the text view never gets a null
        // price.
        itemViewBinding.tvGoodsPrice.setText(UIUtilsSl.formatPrice(item.goods_price?:"0"))

        // The comment button has its own listener, separate from the row tap in onItemClick, and
        // hands the full item to the comment screen rather than only the order id.
        itemViewBinding.tvGo.setOnClickListenerOnce {

            OrderGoCommentActivity.goHere(item)
        }
    }

    // inflates the item binding through its generated static inflate method
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int) =
        ItemOrderNeedCommentBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemOrderNeedCommentBinding


}
