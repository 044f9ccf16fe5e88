/*
 * Pairs a nullable attr_name string with a nullable attr_value string.
 */
package com.jaldabex.library.base.bean

data class Attribute(
    var attr_name: String?,
    var attr_value: String?
)
