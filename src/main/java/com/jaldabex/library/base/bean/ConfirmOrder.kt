/*
 * Holds one order-confirmation result as mutable, nullable properties: amounts, coupons, goods
 * lists, invoice settings, address and payment options.
 */
package com.jaldabex.library.base.bean

/**
 * Only invoice_amount, values, type_name, type and payment_list default to null, so every other
 * argument must be passed, even as null. Amounts and counts are Strings, so callers must parse
 * them before doing arithmetic.
 */
data class ConfirmOrder(
    var order_act_info: ConfirmOrderActInfo?,
    var coupon_list: List<Coupon>?,
    var order_gift_goods: List<ConfirmGoods>?,
    var invoice_data: InvoiceBean?,
    var invoice_amount: String? = null,
    var values: String? = null,
    var type_name: String? = null,
    var type: Int? = null,
    var address: AddressBean?,
    var user_coupon_id: String?,
    var pay_type: String?,
    var coupon_id: String?,
    var coupon_money: String?,
    var shipping_fee: String?,
    var goods_amount: String?,
    var discount_amount: String?,
    var order_amount: String?,
    var deposit_price: String?,
    var sku_number: String?,
    var goods_number: String?,
    var goods_list: List<ConfirmGoods>?,
    var invoice_money: String?,
    var n_coupon_list: List<Coupon>?,
    var delivery_date: String?,
    var order_invoice_settings: String?,
    var order_invoice_settings_data: InvoiceData?,
    var payment_list: List<Payment>? = null
)
