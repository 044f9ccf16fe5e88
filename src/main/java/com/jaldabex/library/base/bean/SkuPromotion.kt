/*
 * Nullable record of a SKU promotion, with discount kept as a list of strings.
 */
package com.jaldabex.library.base.bean

data class SkuPromotion(
    var act_id: String?,
    var angle_mark: String?,
    var discount: List<String>?,
    var min_number: Int?,
    var parent_type_id: String?,
    var type_id: String?
)
