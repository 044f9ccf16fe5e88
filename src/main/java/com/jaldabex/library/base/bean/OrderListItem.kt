/*
 * Holds one order's summary as a mutable data class: its goods list and counts, money amounts
 * stored as strings, and status fields.
 */
package com.jaldabex.library.base.bean

/**
 * Every property is nullable with no default, so each constructor call must pass all fifteen
 * values.
 */
data class OrderListItem(
    var goods_list: List<GoodsItem>?,
    var goods_number: Int?,
    var goods_price: String?,
    var money_paid: String?,
    var mobile: String?,
    var order_amount: String?,
    var order_id: String?,
    var order_sn: String?,
    var status_name: String?,
    var order_status: String?,
    var type: Int?,
    var is_after_sales: Int?,
    var pay_status : String?,
    var shipping_status : String?,
    var sku_number : Int?
)
