/*
 * Groups the company choices and follow types for selection, and either list may be null.
 */
package com.valvoza.module.manager.bean

data class ManagerCompanyTagBean(
    var company_list: List<ManagerCompanyAttr>?,
    var follow_type: List<ManagerAttr>?
)
