/*
 * Carries an order's paid, order and pending amounts as nullable, mutable strings.
 */
package com.valvoza.bbsc.bean

data class OrderInfo (
    var money_paid: String?,
    var order_amount: String?,
    var pending_amount: String?
)
