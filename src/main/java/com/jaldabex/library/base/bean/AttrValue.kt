/*
 * Pairs a nullable value_name string with a nullable Int is_check.
 */
package com.jaldabex.library.base.bean

data class AttrValue(
    var is_check: Int?,
    var value_name: String?
)
