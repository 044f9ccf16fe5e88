/*
 * Holds four nullable, mutable strings, and equality compares all four by value.
 */
package com.jaldabex.library.base.bean

data class AttrX(
    var attr_id: String?,
    var attr_name: String?,
    var id: String?,
    var item: String?
)
