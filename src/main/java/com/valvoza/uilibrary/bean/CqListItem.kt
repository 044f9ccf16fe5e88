/*
 * Holds one factory entry as mutable nullable strings; equality compares all seven fields.
 */
package com.valvoza.uilibrary.bean

data class CqListItem(
    var address: String?,
    var create_time: String?,
    var desc: String?,
    var factory_cover: String?,
    var factory_id: String?,
    var factory_name: String?,
    var location: String?
)
