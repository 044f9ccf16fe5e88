/*
 * Holds one selectable payment option, with its id, image and name.
 */
package com.jaldabex.library.base.bean

/**
 * Only is_check has a default (false), so callers may omit it.
 */
data class Payment(
    var is_check: Boolean = false,
    var payment_id: String?,
    var payment_img: String?,
    var payment_name: String?
)
