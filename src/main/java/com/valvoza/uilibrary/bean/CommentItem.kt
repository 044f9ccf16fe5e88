/*
 * Holds one comment record whose thirteen properties are all nullable vars, so any may be absent
 * or changed after construction.
 */
package com.valvoza.uilibrary.bean

data class CommentItem(
    var attachment: List<CommentAttachment>?,
    var comment_id: Int?,
    var content: String?,
    var create_time: String?,
    var from: Int?,
    var goods_id: Int?,
    var goods_rank: String?,
    var is_image: Int?,
    var is_reply: Int?,
    var is_video: Int?,
    var maijia_comment: String?,
    var user_id: Int?,
    var user_name: String?
)
