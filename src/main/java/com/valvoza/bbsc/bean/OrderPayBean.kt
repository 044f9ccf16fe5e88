/*
 * Groups a nullable list of OrderPayItemBean entries with a nullable OrderInfo amount summary.
 */
package com.valvoza.bbsc.bean

data class OrderPayBean(
    var list: List<OrderPayItemBean>?,
    var order_info: OrderInfo?
)
