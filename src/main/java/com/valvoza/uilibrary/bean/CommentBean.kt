/*
 * Holds one comment record in a mutable data class whose properties are all nullable, so any field
 * may be absent; its attachments are a list of CommentAttachment values.
 */
package com.valvoza.uilibrary.bean

data class CommentBean(
    var all: Int?,
    var applause_rate: Int?,
    var attachment: List<CommentAttachment>?,
    var comment_id: Int?,
    var content: String?,
    var create_time: String?,
    var distributor_id: Int?,
    var from: Int?,
    var goods_id: Int?,
    var goods_rank: Int?,
    var goods_sku_id: Int?,
    var image_video: Int?,
    var is_anonymous: Int?,
    var is_delete: Int?,
    var is_image: Int?,
    var is_reply: Int?,
    var is_show: Int?,
    var is_video: Int?,
    var maijia_comment: Any?,
    var order_goods_id: Int?,
    var order_id: Int?,
    var reply_comment_id: Int?,
    var service_rank: Int?,
    var shipping_rank: Int?,
    var update_time: String?,
    var user_id: Int?,
    var user_name: String?
)
