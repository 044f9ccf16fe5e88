/*
 * Goods unit with its spec list and a selection flag.
 */
package com.jaldabex.library.base.bean

data class GoodsSpec(
    var spec: List<Spec>?,
    var unit_id: Int?,
    var unit_name: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var isCheck = false;
}
