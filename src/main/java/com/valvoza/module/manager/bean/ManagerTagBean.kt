/*
 * Groups five nullable ManagerAttr lists, one per tag category; any may be absent.
 */
package com.valvoza.module.manager.bean

data class ManagerTagBean(
    var breed: List<ManagerAttr>?,
    var from: List<ManagerAttr>?,
    var hobby: List<ManagerAttr>?,
    var nature: List<ManagerAttr>?,
    var scale: List<ManagerAttr>?
)
