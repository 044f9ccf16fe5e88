/*
 * Nullable-string record of a coupon for a goods SKU, with money amounts, day counts and times all
 * kept as text.
 */
package com.jaldabex.library.base.bean

data class SkuCoupon(
    var coupon_id: String?,
    var effective_days: String?,
    var goods_sku_id: String?,
    var is_receive: String?,
    var money: String?,
    var order_money: String?,
    var use_end_time: String?,
    var use_start_time: String?
)
