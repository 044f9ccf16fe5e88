/*
 * Pairs a category label with its id; both may be null.
 */
package com.valvoza.module.wzsp.bean

data class WzCateBean(
    var category: String?,
    var id: String?
)
