/*
 * Mutable data holder grouping nullable order amounts, discount strings and SkuActInfo entries.
 */
package com.jaldabex.library.base.bean

data class ConfirmOrderActInfo(
    var angle_mark: String?,
    var discount_amount: String?,
    var order_amount: String?,
    var order_discount: List<String>?,
    var order_gift_goods: List<SkuActInfo>?
)
