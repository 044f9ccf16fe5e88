/*
 * Carries one goods unit record as a mutable data class, grouping attribute, spec, coupon and
 * promotion lists with price and stock values.
 */
package com.jaldabex.library.base.bean

/**
 * Only the last three Int counts default to 0, so callers may omit them; stock_number has no
 * default and must be given.
 */
data class UnitValue(
    var attr: List<AttrX>?,
    var spec: List<GoodsSpec>?,
    var goods_id: String?,
    var attr_id: String?,
    var stock_number: Int,
    var stock_name: String?,
    var goods_sku_id: String?,
    var goods_sku_unit_id: String?,
    var goods_thumbnail: String?,
    var goods_name: String?,
    var item_ids: String?,
    var market_price: String?,
    var sale_price: Float?,
    var sku_coupon: List<SkuCoupon>?,
    var sku_id: String?,
    var sku_promotion: List<SkuPromotion>?,
    var unit_id: String?,
    var unit_name: String?,
    var max_volume: Int = 0,
    var min_volume: Int = 0,
    var goods_num: Int = 0
)
