/*
 * Shows one customer's orders as a list, with a bottom button for placing an order on that
 * customer's behalf. The customer id reaches the fragment through the "user_info_id" argument set
 * by getInstance, and from there goes into the view model. Each order row holds a nested thumbnail
 * list. Its adapter is reused when the row is rebound and is given the row's current order id.
 * Tapping either the row or a thumbnail opens the same order detail screen. Any string posted on
 * "order_refresh" reloads the list.
 */
package com.valvoza.module.manager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.bean.OrderListItem
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.view.DealerSubmitText
import com.valvoza.module.manager.R
import com.valvoza.module.manager.databinding.ItemManagerUserKhddBinding
import com.valvoza.module.manager.viewmodel.ManagerKhddListViewModel
import com.valvoza.uilibrary.databinding.ItemGoodsImgBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class ManagerKhDetailKhddFragment :
    BaseMVVMRecycleFragment<OrderListItem, ManagerKhddListViewModel, ItemManagerUserKhddBinding>() {
    /**
     * The id is read from the arguments when the view model is first resolved. It is null if the
     * fragment was created without getInstance.
     */
    override val mViewModel by viewModel<ManagerKhddListViewModel>(parameters = {
        parametersOf(
            arguments?.getString(
                "user_info_id"
            )
        )
    })


    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<OrderListItem, BaseViewHolder>,
        rv: RecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        // The observer is tied to this fragment's lifecycle. The posted string is ignored, and
        // every event simply calls onRefresh.
        LiveEventBus.get("order_refresh", String::class.java).observe(this) {
            onRefresh()
        }
    }

    override fun initflBottom(fl: FrameLayout) {
        // mContext!! throws if the fragment is not attached when the bottom area is built.
        val text = DealerSubmitText(mContext!!).apply {
            this@apply.dealerName = "代客下单"
            setOnClickListener {
                // The customer info is read at click time. If getInfo has not filled khDetailM
                // yet, showInfo is passed as null.
                val info = mViewModel.khDetailM.value
                UIUtilsSl.getContext().goWhere(
                    "DkxdActivity",
                    bundleOf(
                        "user_info_id" to mViewModel.user_info_id,
                        "showInfo" to info?.let { "${it.user_name} ${it.tel}" }
                    )
                )
            }
        }
        fl.addView(text)
        // getInfo is started here so that khDetailM is usually loaded before the button is tapped.
        mViewModel.getInfo()
    }

    override fun onItemClick(
        item: OrderListItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // is_dkxd is passed as the string "1", and the thumbnail click handler below does the
        // same.
        UIUtilsSl.getContext().goWhere("OrderDetailActivity", Bundle().apply {
            putString("order_id", item.order_id)
            putString("is_dkxd", "1")
        })
    }

    override fun setData(
        itemViewBinding: ItemManagerUserKhddBinding,
        item: OrderListItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // Recycled rows keep their nested adapter. The nullable cast returns that existing
        // adapter, so a new one is built only the first time a row view is bound.
        val innerAdapter =
            itemViewBinding.rvSpqd.adapter as DefaultRecyclerAdapter<GoodsItem, ItemGoodsImgBinding>?
                ?: DefaultRecyclerAdapter.getInstanceLinearLayout(
                    itemViewBinding.rvSpqd,
                    object : BaseAdapterInterface<GoodsItem, ItemGoodsImgBinding> {
                        override fun setData(
                            itemViewBinding: ItemGoodsImgBinding,
                            item: GoodsItem,
                            layoutPosition: Int,
                            itemViewType: Int,
                            helper: BaseViewHolder
                        ) {
                            this@ManagerKhDetailKhddFragment.loadImage(
                                item.goods_thumbnail,
                                itemViewBinding.ivGoods,
                                CenterCrop()
                            )
                        }

                        override fun initItemViewBinding(
                            parent: ViewGroup,
                            viewType: Int
                        ): ItemGoodsImgBinding {
                            return ItemGoodsImgBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                            )
                        }

                    }, object : DefaultRecyclerAdapter.OnItemClick<GoodsItem> {
                        override fun onItemClick(
                            item: GoodsItem,
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int
                        ) {
                            // the order id is stored on the inner adapter
                            ((adapter as DefaultRecyclerAdapter<*, *>).something as String?)?.let {
                                UIUtilsSl.getContext().goWhere("OrderDetailActivity", Bundle().apply {
                                    putString("order_id", it)
                                    putString("is_dkxd", "1")
                                })
                            }
                        }

                    },
                    R.drawable.fenge_line_10_h4_tran,
                    0
                )
        // The order id must be set on every bind because the adapter may last have served another
        // order. The cut-off after it works like this: 8 goods become subList(0, 6), 5 goods stay
        // whole, and a null list is passed through.
        innerAdapter.something = item.order_id
        // at most six goods thumbnails per order
        innerAdapter.setList(if ((item.goods_list?.size ?: 0) > 5) item.goods_list?.subList(
            0,
            6
        ) else item.goods_list)
        itemViewBinding.tvSn.text = item.order_sn
        itemViewBinding.tvState.text = item.status_name
        // Null amounts count as "0", but any other non-numeric text makes toFloat throw. For
        // example, money_paid "30.5" plus order_amount "20" gives 50.5 before formatting.
        itemViewBinding.tvGoodsZj.text =
            "品种:${item.sku_number} 数量:${item.goods_number} 总计:${UIUtilsSl.formatPrice(((item.money_paid?:"0").toFloat() + (item.order_amount?:"0").toFloat()).toString())}${
                when (item.pay_status) {
                    "0" -> "(未付款)"
                    "1" -> "(已付款)"
                    "2" -> "(部分付款)"
                    else -> "(未知状态${item.pay_status})"
                }
            }"
    }

    override fun initItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemManagerUserKhddBinding {
        // attachToParent is false because the RecyclerView adds the row view itself.
        return ItemManagerUserKhddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    companion object {
        /**
         * A null id is stored as is, so the view model receives null.
         */
        fun getInstance(user_info_id: String?): ManagerKhDetailKhddFragment {
            val fragment = ManagerKhDetailKhddFragment()
            val bundle = Bundle()
            bundle.putString("user_info_id", user_info_id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
