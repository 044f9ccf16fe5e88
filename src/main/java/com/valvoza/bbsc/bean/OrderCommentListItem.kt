/*
 * Holds one order item's goods, SKU, quantity, price and paid values; every field is nullable and
 * mutable, and money amounts are kept as strings.
 */
package com.valvoza.bbsc.bean

data class OrderCommentListItem (
    var goods_id: Int?,
    var goods_name: String?,
    var goods_number: Int?,
    var goods_price: String?,
    var goods_sku_id: Int?,
    var goods_thumbnail: String?,
    var money_paid: String?,
    var id: String?,
    var order_id: String?,
    var shipment_number: String?,
    var sku_name: String?,
    var unit_id: String?
)
