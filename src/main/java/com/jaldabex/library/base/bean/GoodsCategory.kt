/*
 * Exposes a goods category through BaseNameIdInterface: name maps to category_title, id to
 * category_id, with no other id.
 */
package com.jaldabex.library.base.bean

import com.jaldabex.library.base.inteface.BaseNameIdInterface

data class GoodsCategory(
    var category_id: String? = null,
    var category_title: String? = ""
):BaseNameIdInterface{
    override var baseName: String? get() = category_title
    set(name) {
        category_title = name
    }

    override val baseId: String? get() = category_id
    override val baseOtherId: String? get() = null

    /**
     * Each new instance starts checked, at position 0.
     */
    override var is_check = true

    override var position = 0
}
