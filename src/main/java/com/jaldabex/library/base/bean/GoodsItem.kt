package com.jaldabex.library.base.bean

/**
 * 商品 item
 */
data class GoodsItem(
    var goods_id: String? = null,
    var goods_name: String? = null,//商品名称
    var goods_number: Int? = null,//商品数量
    var is_sell_out: String? = null,//是否售完
    var promotion_name: String? = null,//促销标识
    var goods_thumbnail: String? = null,//缩略图
    var market_price_max: String? = null,//市场价
    var market_price_min: String? = null,//市场价
    var sale_price_max: String? = null,//销售价
    var sale_price_min: String? = null,//销售价
    var tag: List<TagX>? = null,
    var goods_sku_id: String? = null,
    var sku_name: String? = null,
    var unit_name: String? = null,
    var is_gift: Int? = null,
    var comment_num: String? = null,
    var unit_id: String? = null,
    var goods_price: String? = null,
    var sale_price: String? = null
)
