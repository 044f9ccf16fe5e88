/*
 * Holds one detail record. Every field, including money and add_time, is a nullable String.
 */
package com.landario.zhuyitong.base.bean

data class ZJDetailItem(
    var add_time: String?,
    var aid: String?,
    var city_name: String?,
    var money: String?,
    var puote_name: String?,
    var puote_sname: String?,
    var puote_user_id: String?,
    var zhang_die: String?
)
