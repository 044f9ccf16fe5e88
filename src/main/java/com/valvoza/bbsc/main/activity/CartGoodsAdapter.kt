/*
 * Binds one cart goods row in CartActivity's list. initItemViewBinding inflates an
 * ItemCartGoodsBinding for each new holder, and setData fills it from a CartGoodsBean. The
 * thumbnail loads through the activity, and the name and spec are laid out to a width derived from
 * the screen. The unit label comes from matching the item's unit_id against its unit list.
 */
package com.valvoza.bbsc.main.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.freddy.silhouette.ext.dp
import com.jaldabex.library.base.setTextNameAndSpec
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.CartGoodsBean
import com.valvoza.bbsc.databinding.ItemCartGoodsBinding
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class CartGoodsAdapter(private val activity: CartActivity) :
    BaseAdapterInterface<CartGoodsBean, ItemCartGoodsBinding> {
    override fun setData(
        itemViewBinding: ItemCartGoodsBinding,
        item: CartGoodsBean,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // INVISIBLE, unlike GONE, still reserves the checkbox's space in the layout, and its
        // checked state still mirrors is_choose == 1.
        itemViewBinding.cbSingle.visibility = View.INVISIBLE
        itemViewBinding.cbSingle.isChecked = item.is_choose == 1
        activity.loadImage(
            item.goods_thumbnail,
            itemViewBinding.ivGoodsItem,
            CenterCrop(),
            false
        )
        // The width is the screen width minus 169 dp; on a 1080 px screen at density 3 that is
        // 1080 - 507 = 573 px. goods_name and sku_name must be non-null here, or !! throws.
        val width = UIUtilsSl.getScreenWidth() - 169.dp
        setTextNameAndSpec(
            width,
            itemViewBinding.tvGoodsItem,
            item.goods_name!!,
            item.sku_name!!
        )

        val valvozaUnit = item.unit
        // The first entry whose unit_id matches wins. The label stays empty when unit is null or
        // nothing matches, but a matching entry with a null unit_name throws.
        var unitName: String = ""
        if (valvozaUnit != null) {
            for (itemAll in valvozaUnit) {
                if (itemAll.unit_id == item.unit_id) {
                    unitName = itemAll.unit_name!!
                    break
                }
            }
        }

        itemViewBinding.cbZp.visibility = View.VISIBLE
        itemViewBinding.tvGoodsSn.text = "规格 " + item.sku_name + "/" + item.unit_name

        itemViewBinding.tvGoodsDesc.text = unitName
        itemViewBinding.tvGoodsDesc.setTextColor(UIUtilsSl.getColor(R.color.text_color_3))

        itemViewBinding.tvGoodsNum.text =
            "x " + item.goods_number
    }

    override fun initItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemCartGoodsBinding {
        // Looks up the binding's static inflate(LayoutInflater, ViewGroup, boolean) and invokes it
        // with a null receiver. attachToParent is false, so the list attaches the view itself.
        return ItemCartGoodsBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemCartGoodsBinding
    }
}
