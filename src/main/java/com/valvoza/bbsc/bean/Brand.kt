/*
 * Selectable brand as a BaseNode; childNode is null, so it has no children.
 */
package com.valvoza.bbsc.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class Brand(
    var is_check:Boolean = false, // 用来判断是否被选中，默认为false
    var brand_id: String?,
    var brand_name: String?
) : BaseNode() {

    override var childNode: MutableList<BaseNode>? = null
}
