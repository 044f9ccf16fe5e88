/*
 * Holds a goods SKU record along with its gift goods, gift SKU and gift count, all as nullable
 * strings.
 */
package com.jaldabex.library.base.bean

/**
 * None of the fourteen properties has a default, so each must be passed; gift_number is a String,
 * not a number.
 */
data class SkuActInfo(
    var attr_id: String?,
    var gift_goods_id: String?,
    var gift_goods_sku_id: String?,
    var gift_number: String?,
    var goods_id: String?,
    var goods_lib_id: String?,
    var goods_name: String?,
    var is_self: String?,
    var item_ids: String?,
    var sku_id: String?,
    var sku_name: String?,
    var sku_sn: String?,
    var title: String?,
    var unit_id: String?
)
