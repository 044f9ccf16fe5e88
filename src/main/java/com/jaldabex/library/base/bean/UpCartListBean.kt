/*
 * Pairs a cart_id with its remarks; both fields are nullable and mutable.
 */
package com.jaldabex.library.base.bean

data class UpCartListBean(
    var cart_id:String?,
    var remarks:String?
)
