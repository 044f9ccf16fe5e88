/*
 * Order-related app message record whose read_status comes straight from the constructor and
 * overrides AppMsgItemBean's property with no custom accessor.
 */
package com.valvoza.bbsc.bean

data class AppMsgOrderItem(
    var create_time: String?,
    var goods_name: String?,
    var goods_thumbnail: String?,
    var log_id: String?,
    var order_id: String?,
    var order_sn: String?,
    override var read_status: String?,
    var status: String?,
    var status_name: String?,
    var type_id: String?
) : AppMsgItemBean
