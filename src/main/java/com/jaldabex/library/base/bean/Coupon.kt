/*
 * Mutable coupon data holder, mostly nullable strings.
 */
package com.jaldabex.library.base.bean

/**
 * isCheck has the only default, so every other argument must be passed, even as null.
 */
data class Coupon(
    var isCheck: Boolean = false,
    var user_coupon_id: String?,
    var coupon_id: String?,
    var coupon_name: String?,
    var goods_sku_id: String?,
    var is_available: String?,
    var money: String?,
    var order_money: Float?,
    var use_end_day: String?,
    var still_bad_money: String?,
    var use_end_time: String?,
    var use_start_time: String?
)
