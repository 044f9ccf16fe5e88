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

    /**
     * Declared in the body, so position and the check flag stay out of data-class equals, hashCode
     * and copy.
     */
    override var position = 0

    private var is_check = false
    override fun getBaseName(): String? {
        return category
    }

    override fun setBaseName(baseNameString: String) {
        category = baseNameString
    }

    override fun getBaseId(): String? {
        return id
    }

    override fun getBaseOtherId(): String? {
        return pid
    }

    override fun is_check(): Boolean {
        return is_check
    }

    override fun set_check(is_check: Boolean) {
        this.is_check = is_check
    }

    override fun getChildNode(): MutableList<BaseNode> {
        // A null children list yields a new empty list, so this node has no children.
        return children as MutableList<BaseNode>? ?: mutableListOf()
    }
}
