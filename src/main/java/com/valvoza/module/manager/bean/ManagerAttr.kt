/*
 * Holds one follow-type entry that can be checked in a selectable list and is shown by its tag.
 */
package com.valvoza.module.manager.bean

import com.jaldabex.library.base.activity.CheckBeanInterface

data class ManagerAttr(
    var id: String?,
    var pid: String?,
    var tag: String?,
    override var isCheck: Boolean = false
) : CheckBeanInterface {
    /**
     * A null tag displays as the text "null", since toString is called on the nullable value.
     */
    override val strName: String
        get() = this.tag.toString()

}
