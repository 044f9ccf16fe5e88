/*
 * Shows the goods of an order's shipments as nested lists: each outer row is one OrderFhItemBean
 * with an address line and an inner RecyclerView of its GoodsItem entries. The goods come from one
 * of two places. If goHere passed a non-empty goods list as JSON, it is turned into a single local
 * row. Otherwise initView asks FhOrderViewModel to fetch rows by order id, and the orderFhlistM
 * observer set up in initListener fills the outer adapter.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.bean.ConfirmGoods
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.databinding.ActivityBaseListBinding
import com.valvoza.bbsc.R
import com.valvoza.bbsc.databinding.ItemOrderGoodsBinding
import com.valvoza.bbsc.viewmodel.FhOrderViewModel
import com.valvoza.uilibrary.bean.OrderFhItemBean
import com.valvoza.uilibrary.databinding.ItemOrderGoodsItemBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.LoadingLayout

/**
 * 发货商品列表
 * */
class OrderGoodsListActivity : BaseMVVMActivity<FhOrderViewModel, ActivityBaseListBinding>(), MultiplesStatusViewInterface {

    override val binding: ActivityBaseListBinding by lazy {
        ActivityBaseListBinding.inflate(layoutInflater)
    }
    override val mViewModel: FhOrderViewModel by viewModel()
    /**
     * The base class drives loading, success and error states through this LoadingLayout from the
     * inflated layout.
     */
    override val multiplesStatusView: LoadingLayout
        get() = binding.multipleStatusView
    /**
     * Set in initView, and accessed with ?. elsewhere, so an observer firing before it is assigned
     * does nothing.
     */
    private var adapter: DefaultRecyclerAdapter<OrderFhItemBean, ItemOrderGoodsBinding>? = null

    override fun onRefresh() {
    }

    companion object {
        /**
         * Packs both arguments under the "order_id" and "list" keys that initView reads back, with
         * the list serialized to JSON including null fields.
         */
        fun goHere(order_id: String?, list: List<ConfirmGoods>?) {
            val bundle = Bundle()
            bundle.putString("order_id", order_id)
            bundle.putString("list", GsonUtils.toJsonWithNull(list))
            UIUtilsSl.startActivity(OrderGoodsListActivity::class.java, bundle)
        }
    }

    override fun initView() {
        binding.rlTop.dealerName = "商品清单"
        val list =
            GsonUtils.fromJsonArray(intent.getStringExtra("list"), ConfirmGoods::class.java)
        adapter = DefaultRecyclerAdapter.getInstanceLinearLayout(
            binding.rvMain,
            object :
                BaseAdapterInterface<OrderFhItemBean, ItemOrderGoodsBinding> {
                override fun setData(
                    itemViewBinding: ItemOrderGoodsBinding,
                    item: OrderFhItemBean,
                    layoutPosition: Int,
                    itemViewType: Int,
                    helper: BaseViewHolder
                ) {
                    // A recycled item view keeps its inner adapter, so a new one is created only
                    // the first time its RecyclerView is bound and is reused after that.
                    val tollAdapter = itemViewBinding.rvBaseRecycleview
                        .adapter as DefaultRecyclerAdapter<GoodsItem, ItemOrderGoodsItemBinding>?
                        ?: initItemGoodsAdapter(itemViewBinding.rvBaseRecycleview)
                    tollAdapter.setList(item.goods_list)
                    // Missing parts count as empty, so province "A", a null city and county, and
                    // address "B" give "AB".
                    val addressStr = (item.province_name ?: "") + (item.city_name ?: "") +
                            (item.county_name ?: "") + (item.address ?: "")
                    // Hide the whole address row when there is no address
                    (itemViewBinding.tvBz.parent as View?)?.visibility =
                        if (addressStr.isNotEmpty()) View.VISIBLE else View.GONE
                    itemViewBinding.tvBz.dealerText = addressStr
                }

                override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemOrderGoodsBinding {
                    return ItemOrderGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            },
            null,
            if (list == null) R.drawable.fenge_line_10_tran else 0
        )
        // A null or empty list falls back to a network load by order id. Its result arrives
        // through the orderFhlistM observer, not here.
        if (list.isNullOrEmpty()) {
            mViewModel.getFhList(intent.getStringExtra("order_id"))
        } else {
            // No request is made on this path, so the status layout is marked successful by hand.
            mViewModel.loadState.value = LoadState.Success()
            // All passed goods go into one row with no address fields, so that row's address line
            // is hidden.
            adapter?.setList(arrayListOf(OrderFhItemBean().apply {
                this.goods_list = list.map {
                    GoodsItem().apply {
                        this.goods_thumbnail = it.goods_thumbnail
                        this.goods_name = it.goods_name
                        this.sku_name = it.sku_name
                        this.goods_number = it.goods_number
                        this.goods_price = it.goods_price
                    }
                }
            }))
        }
    }

    /**
     * Builds the inner goods list for one outer row, with a thin divider inset 13dp from the left.
     */
    private fun initItemGoodsAdapter(rv: RecyclerView): DefaultRecyclerAdapter<GoodsItem, ItemOrderGoodsItemBinding> {
        return DefaultRecyclerAdapter.getInstanceLinearLayout(
            rv,
            object : BaseAdapterInterface<GoodsItem, ItemOrderGoodsItemBinding> {
                override fun setData(
                    itemViewBinding: ItemOrderGoodsItemBinding,
                    item: GoodsItem,
                    layoutPosition: Int,
                    itemViewType: Int,
                    helper: BaseViewHolder
                ) {
                    this@OrderGoodsListActivity.loadImage(
                        item.goods_thumbnail,
                        itemViewBinding.ivGoodsItem,
                        CenterCrop()
                    )
                    itemViewBinding.tvGoodsItem.text = item.goods_name
                    itemViewBinding.tvGoodsUnit.text = item.sku_name
                    // A quantity of 3 shows as "x3".
                    itemViewBinding.tvGoodsNum.text = "x" + item.goods_number
                    // A null price is shown as "0" rather than failing.
                    itemViewBinding.tvGoodsPrice.text = UIUtilsSl.formatMidPrice(item.goods_price ?: "0", 12, 14)
                }

                override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemOrderGoodsItemBinding {
                    return ItemOrderGoodsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                }
            },
            fengeId = R.drawable.fenge_line_2,
            leftP = 13.getDp()
        )
    }

    override fun initListener() {
        super.initListener()
        // Each fetched result replaces the whole outer list, and the observer stops with this
        // activity's lifecycle.
        mViewModel.orderFhlistM.observe(this) {
            adapter?.setList(it)
        }
    }

}
