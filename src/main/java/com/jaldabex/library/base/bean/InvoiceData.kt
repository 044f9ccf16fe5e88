/*
 * Wraps name, type, value and flag strings with an optional InvoiceBean.
 */
package com.jaldabex.library.base.bean

data class InvoiceData(
    var is_check: String?,
    var is_default: String?,
    var name: String?,
    var type: String?,
    var values: String?,

    var bean: InvoiceBean?
)
