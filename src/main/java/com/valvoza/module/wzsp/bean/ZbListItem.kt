/*
 * Carries one list entry, where only status is numeric, next to its text status_name.
 */
package com.valvoza.module.wzsp.bean

data class ZbListItem(
    var cover: String?,
    var desc: String?,
    var id: String?,
    var link: String?,
    var status: Int?,
    var status_name: String?,
    var title: String?
)
