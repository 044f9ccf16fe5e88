/*
 * Holds one payment record of an order, every field a nullable string.
 */
package com.valvoza.bbsc.bean

data class OrderPayItemBean(
    var id: String?,
    var money_paid: String?,
    var pay_name: String?,
    var pay_time: String?,
    var remarks: String?,
    var attachment: String?,
    var status: String?
)
