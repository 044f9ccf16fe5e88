/*
 * Pairs a nullable title with a nullable list of ManagerAttr items.
 */
package com.valvoza.module.manager.bean

data class ManagerKhSxBean(
    var sx_item_list: List<ManagerAttr>?,
    var sx_title: String?
)
