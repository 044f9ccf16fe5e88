package com.valvoza.bbsc.bean

/**
 * 活动消息
 */
data class AppMsgActItem(
    var activity_id: String?,
    var cover_img: String?,
    var create_time: String?,
    var group_name: String?,
    override var read_status: String?) : AppMsgItemBean
