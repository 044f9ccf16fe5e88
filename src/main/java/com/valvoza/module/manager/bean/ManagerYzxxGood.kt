/*
 * Holds six nullable string fields and a non-null Int is_gift, so an is_gift value must be
 * supplied on construction.
 */
package com.valvoza.module.manager.bean

data class ManagerYzxxGood(
    var amount: String?,
    var goods_name: String?,
    var goods_id: String?,
    var goods_number: String?,
    var hj_goods_weight: String?,
    var is_gift: Int,
    var factory_name: String?
)
