/*
 * Holds one entry with nullable id, status and title strings.
 */
package com.valvoza.module.manager.bean

data class ManagerPermissionAuth(
    var id: String?,
    var status: String?,
    var title: String?
)
