/*
 * Holds one goods line to add to the cart; every field may be null.
 */
package com.jaldabex.library.base.inteface

data class AddCartGoodsBean(
    var goods_id: String?,
    var goods_number: Int?,
    var sku_id: String?,
    var unit_id: String?
)
