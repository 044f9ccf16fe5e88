/*
 * One goods item in an ad group, where prices, like every field, are nullable strings.
 */
package com.jaldabex.library.base.bean

data class AdGroup(
    var goods_id: String?,
    var goods_name: String?,
    var goods_thumbnail: String?,
    var image_url: String?,
    var item_url: String?,
    var market_price: String?,
    var promotion_desc: String?,
    var sale_price: String?
)
