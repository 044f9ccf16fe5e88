/*
 * Carries one record of fourteen nullable, mutable properties; as a data class, its equality and
 * copy cover all of them.
 */
package com.valvoza.uilibrary.bean

data class CqDetail(
    var address: String?,
    var area_code: Int?,
    var city_code: Int?,
    var contacts: String?,
    var create_time: String?,
    var desc: String?,
    var factory_cover: String?,
    var factory_name: String?,
    var id: Int?,
    var is_del: String?,
    var location: String?,
    var province_code: Int?,
    var tel: String?,
    var update_time: String?
)
