/*
 * A titled entry whose type defaults to null and is_check to false.
 */
package com.jaldabex.library.base.bean

data class OderSxBeanItem(
    var title: String?,
    var type: String? = null,
    var is_check: Boolean = false
)
