/*
 * Carries the nullable, mutable string fields of a payment request, including its signing values.
 */
package com.valvoza.bbsc.bean

data class PayBean(
    var appid: String?,
    var attach: String?,
    var description: String?,
    var noncestr: String?,
    var order_id: String?,
    var out_trade_no: String?,
    var `package`: String?,
    var partnerid: String?,
    var payment_id: String?,
    var prepay_id: String?,
    var sign: String?,
    var timestamp: String?,
    var total: String?,
    var api_html: String?

)
