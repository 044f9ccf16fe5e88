/*
 * Message counts per category plus a total, each held as nullable text.
 */
package com.valvoza.bbsc.bean

data class AppMsgNum(
        var act_number: String? = null,
        var order_number: String? = null,
        var art_number: String? = null,
        var total: String? = null
)
