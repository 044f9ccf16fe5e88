/*
 * Holds nullable string fields such as order id, address, contact and payment amount, plus a goods
 * list; every property is mutable and may be null.
 */
package com.valvoza.module.manager.bean

data class ManagerYzxxDetailBean(
    var city: String?,
    var company_name: String?,
    var consignee: String?,
    var contact: String?,
    var county: String?,
    var create_time: String?,
    var duty_paragraph: String?,
    var goods: List<ManagerYzxxGood>?,
    var id_card: String?,
    var money_paid: String?,
    var nature: String?,
    var order_id: String?,
    var province: String?,
    var regional_head_name: String?,
    var scale: String?,
    var tel: String?
)
