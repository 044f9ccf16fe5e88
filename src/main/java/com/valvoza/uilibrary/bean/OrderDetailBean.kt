/*
 * Holds the details of one order as a single value with no logic of its own: the address, invoice,
 * goods lists, payments, steps, amounts and status codes all sit in one data class. Every property
 * is a nullable var, so callers must handle null for any field and may change fields after
 * construction.
 */
package com.valvoza.uilibrary.bean

import com.jaldabex.library.base.bean.AddressBean
import com.jaldabex.library.base.bean.ConfirmGoods
import com.jaldabex.library.base.bean.InvoiceBean
import com.jaldabex.library.base.bean.Payment

/**
 * Being a data class, equals, hashCode, toString and copy cover all 56 constructor properties.
 * Money values are mixed: balance_money, order_to_be_paid, order_amount, deposit_price and
 * refund_money are Double, while coupon_amount, goods_amount and shipping_fee stay String.
 */
data class OrderDetailBean(
    var activity_id: String?,
    var pay_type: String?,
    var step: List<OrderStep>?,

    var address: AddressBean?,
    var invoice_data: InvoiceBean?,
    var after_sales_status: Int?,
    var agent_id: String?,
    var attachment: String?,
    var end_time: String?,
    var balance_money: Double?,
    var order_to_be_paid: Double?,
    var coupon_amount: String?,
    var coupon_id: String?,
    var create_time: String?,
    var discount_amount: String?,
    var arrival_time: String?,
    var goods: List<ConfirmGoods>?,
    var order_gift_goods: List<ConfirmGoods>?,
    var goods_amount: String?,
    var invoice_amount: String?,
    var money_paid: String?,
    var order_amount: Double?,
    var deposit_price: Double?,
    var order_from: String?,
    var order_id: String?,
    var order_parent_id: String?,
    var order_sn: String?,
    var status_name: String?,
    var is_comment: Int?,
    var order_status: Int?,
    var pay_status_name: String?,
    var pay_status: Int?,
    var is_after_sales: Int?,
    var pay_time: String?,
    var payment_list: List<Payment>?,
    var personnel_id: String?,
    var refund_money: Double?,
    var remarks: String?,
    var shipping_fee: String?,
    var values: String?,
    var log_number: String?,
    var after_sales_number: String?,
    var type: Int?,
    var shipping_status: String?,
    var special_discount_amount: String?,
    var tel: String?,
    var update_time: String?,
    var user_id: String?,

    var sku_number: String?,
    var goods_number: String?,
    var minute: String?,
    var user_name: String?
)
