/*
 * Holds one record of nine nullable strings, all defaulting to null, so it can be built with no
 * arguments.
 */
package com.valvoza.module.manager.bean

data class ManagerKhYzqkItem(
    var breed_id: String? = null,
    var breed_info_id: String? = null,
    var create_time: String? = null,
    var id: String? = null,
    var is_delete: String? = null,
    var number: String? = null,
    var tag: String? = null,
    var update_time: String? = null,
    var user_id: String? = null
)
