/*
 * Pairs a nullable personnel id with a nullable user name; equality compares both.
 */
package com.valvoza.module.manager.bean

data class ManagerSjqyItem(
    var admin_personnel_id: String?,
    var user_name: String?
)
