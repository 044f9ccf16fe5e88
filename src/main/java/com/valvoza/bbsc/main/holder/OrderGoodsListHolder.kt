/*
 * Shows an order's goods as a horizontal strip of thumbnails under a summary line. setAllData
 * stores the two counts first and the list last. refreshView builds the summary from the counts
 * and hands the list to the adapter. A tap on a thumbnail is passed to the view that holds this
 * holder's root, so one click handler on that container serves the whole strip.
 */
package com.valvoza.bbsc.main.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.databinding.ItemTitleRvSxBinding
import com.jaldabex.library.base.inteface.GoodsImgInterface
import com.valvoza.bbsc.R
import com.valvoza.uilibrary.databinding.ItemGoodsImgBinding
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.tool.loadImage

/**
 * 订单商品清单条：一行商品缩略图和"共X种 Y件"。
 * Tapping a picture acts as a tap on the view this holder is put in, which opens the full list.
 */
class OrderGoodsListHolder(activity: BaseActivitySl<*>) :
    BaseHolderSl<ItemTitleRvSxBinding, List<GoodsImgInterface>>(activity) {

    /**
     * Both counts are shown as received, and stay "0" until setAllData is called.
     */
    private var skuNumber = "0"
    private var goodsNumber = "0"

    private val adapter = DefaultRecyclerAdapter.getInstanceLinearLayout(
        binding.rvItem,
        object : BaseAdapterInterface<GoodsImgInterface, ItemGoodsImgBinding> {
            override fun setData(
                itemViewBinding: ItemGoodsImgBinding,
                item: GoodsImgInterface,
                layoutPosition: Int,
                itemViewType: Int,
                helper: BaseViewHolder
            ) {
                // Each thumbnail is centre-cropped into ivGoods.
                this@OrderGoodsListHolder.activity.loadImage(item.getGoods_thumbnail(), itemViewBinding.ivGoods, CenterCrop())
            }

            override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemGoodsImgBinding =
                ItemGoodsImgBinding.inflate(activity.layoutInflater, parent, false)
        },
        { _, _, _, _ -> (binding.root.parent as? View)?.performClick() },
        R.drawable.fenge_line_10_h4_tran,
        RecyclerView.HORIZONTAL
    )

    override fun getViewBinding(): ItemTitleRvSxBinding =
        ItemTitleRvSxBinding.inflate(activity.layoutInflater)

    /**
     * sku_number kinds of goods, goods_number pieces in all, and their pictures in order.
     */
    fun setAllData(sku_number: String, goods_number: String, list: List<GoodsImgInterface>) {
        // The counts are set before data, so they are already in place when the list is shown.
        skuNumber = sku_number
        goodsNumber = goods_number
        data = list
    }

    override fun refreshView() {
        // For example, sku_number "3" and goods_number "5" give "共3种 5件".
        binding.tvStateName.text = "共${skuNumber}种 ${goodsNumber}件"
        adapter.setList(data)
    }
}
