package com.jaldabex.library.base.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.jaldabex.library.base.inteface.BaseNameIdInterface

/**
 * is_check and tag are constructor properties, so toggling the check or renaming changes equals
 * and hashCode; position and childNode do not.
 */
data class TagX(
    override var is_check:Boolean=false,
    var tag: String?=null,
    var tag_id: String?=null
): BaseNode(),BaseNameIdInterface{
    private var childNode:MutableList<BaseNode>? = null
    /**
     * Null here makes this a node without children.
     */
    override fun getChildNode(): MutableList<BaseNode>? {
        return childNode
    }

    private var position:Int = 0
    override fun getPosition(): Int {
        return position
    }

    override fun setPosition(position: Int) {
        this.position = position
    }

    override fun getBaseName(): String?{
        return tag
    }

    /**
     * Writes through to tag, so the display name and tag stay the same value.
     */
    override fun setBaseName(name: String?) {
        this.tag = name
    }

    override fun getBaseId(): String?{
        return this.tag_id
    }

    override fun getBaseOtherId(): String?{
        return null
    }
}
