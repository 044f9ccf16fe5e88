/*
 * Pairs a nullable unit_name with a nullable list of UnitValue entries.
 */
package com.jaldabex.library.base.bean

data class Attr(
    var unit_name: String?,
    var unit_value: List<UnitValue>?
)
