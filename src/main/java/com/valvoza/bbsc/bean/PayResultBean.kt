/*
 * Holds a read-only payment result for an order; every property is nullable, and only pay_status
 * is an Int.
 */
package com.valvoza.bbsc.bean

data class PayResultBean(
        val money_paid: String?,
        val order_amount: String?,
        val order_to_be_paid: String?,
        val order_id: String?,
        val order_sn: String?,
        val pay_name: String?,
        val pay_status: Int?,
        val payment_id: String?,
        val pay_type: String?,
        val order_status_name: String?,
        val pay_time: String?
)
