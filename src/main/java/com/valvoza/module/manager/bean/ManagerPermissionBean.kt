/*
 * Pairs a nullable list of ManagerPermissionAuth entries with an is_admin string.
 */
package com.valvoza.module.manager.bean

data class ManagerPermissionBean(
    var auth_list: List<ManagerPermissionAuth>?,
    var is_admin: String?
)
