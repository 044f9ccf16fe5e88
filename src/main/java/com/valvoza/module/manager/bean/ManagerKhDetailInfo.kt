/*
 * Holds one flat record of a person's account, contact, location and classification details as
 * mutable, nullable strings, with no behaviour of its own. Coordinates, ids, timestamps and flags
 * such as is_delete are all kept as text, so callers must parse and null-check them.
 */
package com.valvoza.module.manager.bean

/**
 * No parameter has a default, so building one by hand means passing all 42 arguments, with null
 * where a value is absent.
 */
data class ManagerKhDetailInfo(
    var admin_personnel_id: String?,
    var admin_personnel_name: String?,
    var avatar_url: String?,
    var birth: String?,
    var city_name: String?,
    var company_name: String?,
    var county_name: String?,
    var create_time: String?,
    var customer_name: String?,
    var duty_paragraph: String?,
    var from: String?,
    var from_id: String?,
    var hobby: String?,
    var hobby_id: String?,
    var id_card: String?,
    var is_delete: String?,
    var is_disable: String?,
    var is_technical_guidance: String?,
    var lat: String?,
    var lng: String?,
    var nature: String?,
    var nature_id: String?,
    var nick_name: String?,
    var open_id: String?,
    var operating_address: String?,
    var operating_city_id: String?,
    var operating_county_id: String?,
    var operating_province_id: String?,
    var password: String?,
    var province_name: String?,
    var raising_pigs_time: String?,
    var salt: String?,
    var scale: String?,
    var scale_id: String?,
    var sex: String?,
    var tel: String?,
    var unionid: String?,
    var update_time: String?,
    var user_id: String?,
    var user_info_id: String?,
    var user_name: String?,
    var wx_name: String?
)
