package com.jaldabex.library.base.bean

import com.jaldabex.library.base.inteface.GoodsImgInterface

/**
 * 订单中的商品行（确认订单、订单详情、赠品）。gift_goods 是挂在这一行上的赠品。
 * The thumbnail getter is renamed on the JVM so that getGoods_thumbnail() stays the
 * GoodsImgInterface one, which never returns null.
 */
data class ConfirmGoods(
    var cart_id: String? = null,
    var goods_id: String? = null,
    var goods_sku_id: String? = null,
    var unit_id: String? = null,
    var goods_name: String? = null,
    @get:JvmName("goodsThumbnail")
    var goods_thumbnail: String? = null,
    var sku_name: String? = null,
    var goods_number: Int? = null,//商品数量
    var sale_price: String? = null,//销售价
    var goods_price: String? = null,
    var is_gift: Int? = null,//是否赠品
    var remarks: String? = null,
    var gift_goods: List<ConfirmGoods>? = null
) : GoodsImgInterface {
    override fun getGoods_thumbnail(): String = goods_thumbnail ?: ""
}
