/*
 * Carries one list entry whose fields are all nullable, mutable strings.
 */
package com.valvoza.module.wzsp.bean

/**
 * Counts and flags like click_number and is_delete stay strings, so callers must parse them.
 */
data class WzListItem(
    var attachment: String?,
    var body: String?,
    var category_id: String?,
    var category_name: String?,
    var click_number: String?,
    var create_time: String?,
    var id: String?,
    var is_delete: String?,
    var is_disable: String?,
    var item_type: String?,
    var personnel_id: String?,
    var sort: String?,
    var title: String?,
    var title_desc: String?,
    var update_time: String?
)
