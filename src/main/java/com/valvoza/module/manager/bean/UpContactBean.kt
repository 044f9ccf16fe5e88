/*
 * Pairs contact_name with contact_mobile, both nullable strings defaulting to null, so
 * UpContactBean() needs no arguments.
 */
package com.valvoza.module.manager.bean

data class UpContactBean(
    var contact_name: String? = null,
    var contact_mobile: String? = null
)
