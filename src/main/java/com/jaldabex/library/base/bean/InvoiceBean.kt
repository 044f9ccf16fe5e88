/*
 * Invoice details in which every field is a nullable string defaulting to null, so an instance can
 * be built with no arguments.
 */
package com.jaldabex.library.base.bean

data class InvoiceBean(
    var address: String? = null,
    var bank: String? = null,
    var bank_number: String? = null,
    var create_time: String? = null,
    var id: String? = null,
    var order_type: String? = null,
    var invoice_header: String? = null,
    var invoice_number: String? = null,
    var tel: String? = null,
    var type_name: String? = null,
    var user_id: String? = null
)
