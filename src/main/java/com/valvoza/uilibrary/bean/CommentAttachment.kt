/*
 * Holds one comment attachment as a nullable type code and URL.
 */
package com.valvoza.uilibrary.bean

data class CommentAttachment(
    var type: Int?,
    var url: String?
)
