/*
 * Holds one entry's title, body, author, attachment, counts and flags; every field is nullable and
 * reassignable.
 */
package com.valvoza.module.wzsp.bean

data class WzDetailBean(
    var attachment: String?,
    var author: String?,
    var body: String?,
    var click_number: String?,
    var create_time: String?,
    var id: String?,
    var is_collect: Int?,
    var is_zan: Int?,
    var title: String?,
    var title_desc: String?
)
