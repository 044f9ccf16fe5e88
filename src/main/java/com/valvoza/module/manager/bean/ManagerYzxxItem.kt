/*
 * Holds six nullable string fields, money_paid included, so any amount stays text and is not
 * parsed here.
 */
package com.valvoza.module.manager.bean

data class ManagerYzxxItem(
    var consignee: String?,
    var create_time: String?,
    var goods_number: String?,
    var money_paid: String?,
    var nature: String?,
    var order_id: String?
)
