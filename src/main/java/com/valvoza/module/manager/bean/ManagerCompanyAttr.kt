/*
 * Holds a company entry that can be checked in a list and is shown by its company name.
 */
package com.valvoza.module.manager.bean

import com.jaldabex.library.base.activity.CheckBeanInterface

data class ManagerCompanyAttr(
    var user_info_id: String?,
    var company_name: String?
) : CheckBeanInterface {

    /**
     * Declared in the body, so isCheck is left out of equals, hashCode and copy.
     */
    override var isCheck: Boolean = false

    override val strName: String
        get() = this.company_name.toString()

}
