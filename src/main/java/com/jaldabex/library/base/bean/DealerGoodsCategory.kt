/*
 * Category tree node serving both as a BaseExpandNode for an expandable adapter and as a
 * BaseNameIdInterface name/id pair.
 */
package com.jaldabex.library.base.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.jaldabex.library.base.inteface.BaseNameIdInterface

data class DealerGoodsCategory(
    var category: String? = null,
    var children: List<DealerGoodsCategory>? = null,
    var create_time: String? = null,
    var id: String? = null,
    var level: Int? = 1,
    var is_disable: Int? = 0,
    var pid: String? = null,
    var sort: String? = null
) : BaseExpandNode(), BaseNameIdInterface {

    override var position = 0

    override var is_check = false
    /**
     * Reads and writes category directly, so renaming through the interface changes category.
     */
    override var baseName: String? get() {
        return category
    }

    set(baseNameString) {
        category = baseNameString
    }

    override val baseId: String? get() {
        return id
    }

    override val baseOtherId: String? get() {
        return pid
    }

    override val childNode: MutableList<BaseNode> get() {
        // A null children list yields a fresh empty list on each call, so items added to it are
        // not kept.
        return children as MutableList<BaseNode>? ?: mutableListOf()
    }
}
