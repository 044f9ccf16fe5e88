/*
 * Holds two Int permission flags, each defaulting to 1.
 */
package com.jaldabex.library.base.bean

data class UserPermissionBean(
    var is_pay: Int = 1,
    var is_add_goods: Int = 1,
)
