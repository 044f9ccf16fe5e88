/*
 * Shows a paged list of orders backed by OrderListViewModel, which is built from the "type"
 * argument set in getInstance. setData binds each row and nests a goods-thumbnail list inside it.
 * It wires the row buttons to view-model calls or to other activities, and shows each button only
 * for certain status values. Three LiveEventBus events reload the list through onRefresh.
 */
package com.valvoza.bbsc.main.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.bean.OrderListItem
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.inteface.AddCartGoodsBean
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.OrderDetailActivity
import com.valvoza.bbsc.main.activity.OrderToPayActivity
import com.valvoza.bbsc.viewmodel.OrderListViewModel
import com.valvoza.uilibrary.databinding.ItemGoodsImgBinding
import com.valvoza.uilibrary.databinding.ItemOrderListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.BaseMessageDialog

/**
 * 订单列表
 */
class OrderListFragment : BaseMVVMRecycleFragment<OrderListItem, OrderListViewModel, ItemOrderListBinding>() {
    companion object {
        const val TYPE_NEED_PAY = "2"
        const val TYPE_NEED_SEND = "3"
        const val TYPE_NEED_GET = "5"
        const val TYPE_NEED_OVER = "6"
        /**
         * Puts the given type, possibly null, into the arguments under "type"; mViewModel reads it
         * back from there.
         */
        fun getInstance(type: String? = null): OrderListFragment {
            return OrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    /**
     * Adds a divider to every row; fristHide set to false keeps the divider on the first item as
     * well.
     */
    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(DividerItemDecoration(activity, 1, R.drawable.fenge_line_10_tran).apply {
            fristHide = false
        })
    }

    override fun initListener() {
        super.initListener()
        // Each of the three events triggers the same onRefresh; observing with this ties the
        // subscriptions to the fragment's lifecycle.
        LiveEventBus.get("order_refresh", String::class.java).observe(this) {
            onRefresh()
        }
        LiveEventBus.get("pay_success", String::class.java).observe(this) {
            onRefresh()
        }
        LiveEventBus.get("order_sh_refresh", String::class.java).observe(this) {
            onRefresh()
        }
    }

    private var qrshTc: BaseMessageDialog? = null
    private var zfTc: BaseMessageDialog? = null
    /**
     * Koin passes the "type" argument to the view model's constructor, so arguments must be set
     * before mViewModel is first read.
     */
    override val mViewModel: OrderListViewModel by viewModel { parametersOf(arguments?.getString("type")) }

    override fun onItemClick(item: OrderListItem, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        item.order_id?.let { OrderDetailActivity.goHere(it) }
    }

    override fun setData(
        itemViewBinding: ItemOrderListBinding,
        item: OrderListItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // Rows are recycled, so a nested adapter already attached to rvSpqd is reused, and a new
        // one is created only on the first bind of that view.
        val imgAdapter = itemViewBinding.rvSpqd.adapter as DefaultRecyclerAdapter<GoodsItem, ItemGoodsImgBinding>? ?: DefaultRecyclerAdapter.getInstanceLinearLayout(itemViewBinding.rvSpqd,
            object : BaseAdapterInterface<GoodsItem, ItemGoodsImgBinding> {
                override fun setData(itemViewBinding: ItemGoodsImgBinding, item: GoodsItem, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder) {
                    this@OrderListFragment.loadImage(item.goods_thumbnail, itemViewBinding.ivGoods, CenterCrop())
                }

                override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemGoodsImgBinding {
                    return ItemGoodsImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }

            }, object : DefaultRecyclerAdapter.OnItemClick<GoodsItem> {
                // Reads the order id from the adapter rather than from the captured row item,
                // because the adapter outlives the row it was created for.
                override fun onItemClick(item: GoodsItem, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    (adapter as DefaultRecyclerAdapter<*,*>).something?.let { OrderDetailActivity.goHere(it as String) }
                }
            }, R.drawable.fenge_line_10_h4_tran, 0)
        // Refreshed on every bind so a reused nested adapter opens the current row's order when an
        // image is clicked.
        imgAdapter.something = item.order_id
        itemViewBinding.tvQrsh.setOnClickListener {
            // The previous dialog is passed in and the returned one is stored, so later taps reuse
            // a single instance; the callback returns null after the confirm request.
            qrshTc = activity.showMsgTC(qrshTc,  { msg ->
                mViewModel.confirmOrder(item.order_id)
                null
            }, "您确认已经收到所有产品？")
        }

        itemViewBinding.tvPay.setOnClickListener {
            // The !! throws if order_id is null when the pay button is tapped.
            OrderToPayActivity.goHere(item.order_id!!)
        }

        itemViewBinding.tvZlyd.setOnClickListener {
            item.goods_list?.let {
                val data = mutableListOf<AddCartGoodsBean>()
                for(itemGoods in it){
                    // Gift items are left out; an is_gift of null counts as 0, so those items are
                    // added.
                    if((itemGoods.is_gift ?: 0) == 0){
                        data.add(AddCartGoodsBean(itemGoods.goods_id, itemGoods.goods_number, itemGoods.goods_sku_id, itemGoods.unit_id))
                    }
                }
                mViewModel.addCart(data)
            }
        }

        itemViewBinding.tvZfdd.setOnClickListener {
            // The callback returns a message string when the entered reason is blank and does not
            // cancel; otherwise it sends the cancel request and returns null.
            zfTc = activity.showMsgTC(zfTc, {
                if(it.isBlank()){
                    "取消原因不能为空"
                }else{
                    mViewModel.destoryOrder(item.order_id, it)
                    null
                }
            }, "是否确定取消此订单？\n如确定取消，请填写取消原因：").setShowDscEdit("最多输入60个字", minLines = 2, maxLen = 60, maxLines = 3).setTitleGravity(Gravity.CENTER)
        }

        var data = item.goods_list
        if ((data?.size ?: 0) > 5) {
            data = data?.subList(0, 6)
        }
        // The nested list shows the goods after the trim above; a null list is passed through
        // unchanged.
        imgAdapter.setList(data)
        itemViewBinding.tvSn.text = item.order_sn
        itemViewBinding.tvState.text = item.status_name

        // The total adds money_paid and order_amount, with null read as "0". For example, "10.5"
        // and "4.5" give 15.0, which is then formatted. A non-numeric string makes toFloat throw.
        itemViewBinding.tvGoodsZj.text =
            "品种:${item.sku_number} 数量:${item.goods_number} 总计:${UIUtilsSl.formatPrice(((item.money_paid ?: "0").toFloat() + (item.order_amount ?: "0").toFloat()).toString())}(${
                when (item.pay_status) {
                    "0" -> "未付款"
                    "1" -> "已付款"
                    "2" -> "部分付款"
                    else -> "未知状态${item.pay_status}"
                }
            })"

        // For example, pay_status "2" with type 3 shows the button; type -1 hides it whatever the
        // pay status.
        itemViewBinding.tvPay.isVisible = ((item.pay_status == "0" || item.pay_status == "2") && (item.type ?: 0) != -1 )
        itemViewBinding.tvQrsh.isVisible = (item.shipping_status == "2" && item.type == 5)
        // A null type counts as 0, so the cancel button can show for it unless the order is paid
        // ("1") or after-sales.
        itemViewBinding.tvZfdd.isVisible = (item.type ?: 0) < 3 && (item.type ?: 0) != -1 && item.pay_status != "1" && item.is_after_sales != 1
        var isV = false
        itemViewBinding.llB.forEach {
            if (itemViewBinding.tvZlyd != it) {
                if (it.isVisible) {
                    isV = true
                }
            }
        }

        // Elvis binds tighter than !=, so this reads as (type ?: 0) not 0 and not 1; a null type
        // hides the button.
        itemViewBinding.tvZlyd.isVisible = item.type ?: 0 != 0 && item.type ?: 0 != 1
    }

    /**
     * Inflates with the parent but without attaching, leaving attachment to the RecyclerView.
     */
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemOrderListBinding {
        return ItemOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
