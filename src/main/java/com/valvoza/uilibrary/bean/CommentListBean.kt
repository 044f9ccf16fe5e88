/*
 * Wraps a nullable list of CommentItem entries together with seven other nullable fields.
 */
package com.valvoza.uilibrary.bean

data class CommentListBean(
    var all: Int?,
    var applause_rate: String?,
    var current_page: Int?,
    var data: List<CommentItem>?,
    var image_video: Int?,
    var last_page: Int?,
    var per_page: Int?,
    var total: Int?
)
