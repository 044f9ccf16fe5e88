/*
 * Holds one follow-up record, with its times kept as strings and its annex and images as string
 * lists. Every field is nullable, so readers must handle absent values.
 */
package com.valvoza.module.manager.bean

data class ManagerFollowItem(
    var admin_user_id: String?,
    var annex: List<String>?,
    var contact_id: String?,
    var contact_name: String?,
    var content: String?,
    var create_time: String?,
    var follow_id: String?,
    var follow_time: String?,
    var follow_type: String?,
    var follow_type_name: String?,
    var id: String?,
    var images: List<String>?,
    var next_time: String?,
    var update_time: String?,
    var user_id: String?
)
