/*
 * Tag entity that can sit in a BaseNode tree and be read through BaseNameIdInterface's generic
 * name and id accessors.
 */
package com.jaldabex.library.base.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.jaldabex.library.base.inteface.BaseNameIdInterface

data class TagX(
    override var is_check:Boolean=false,
    var tag: String?=null,
    var tag_id: String?=null
): BaseNode(),BaseNameIdInterface{
    /**
     * A null child list leaves every tag without children.
     */
    override val childNode:MutableList<BaseNode>? = null

    override var position:Int = 0

    /**
     * Reads and writes tag directly, so renaming through the interface changes the tag text.
     */
    override var baseName: String? get() {
        return tag
    }

    set(name) {
        this.tag = name
    }

    override val baseId: String? get() {
        return this.tag_id
    }

    /**
     * Tags have no secondary id, so this always returns null.
     */
    override val baseOtherId: String? get() {
        return null
    }
}
