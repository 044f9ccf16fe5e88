package com.jaldabex.library.base.bean

import com.jaldabex.library.base.inteface.BaseNameIdInterface

data class GoodsCategory(
    var category_id: String? = null,
    var category_title: String? = ""
):BaseNameIdInterface{
    override fun getBaseName(): String?  = category_title
    override fun setBaseName(name: String?) {
        category_title = name
    }

    override fun getBaseId(): String? = category_id
    override fun getBaseOtherId(): String? = null

    /**
     * Starts checked. Check state and position sit outside the constructor, so equals, hashCode
     * and copy ignore them and copies reset to defaults.
     */
    private var is_check = true
    override fun is_check(): Boolean = is_check
    override fun set_check(is_check: Boolean) {
        this.is_check = is_check
    }

    private var position = 0
    override fun getPosition(): Int = position
    override fun setPosition(position: Int) {
        this.position = position
    }
}
