/*
 * Holds one record as fourteen nullable, mutable strings; with no defaults every field must be
 * passed, and data-class equality compares all fourteen.
 */
package com.valvoza.module.manager.bean

data class ManagerKhBean(
    var address: String?,
    var city: String?,
    var company_name: String?,
    var customer_name: String?,
    var county: String?,
    var operating_address: String?,
    var operating_city_id: String?,
    var operating_county_id: String?,
    var operating_province_id: String?,
    var province: String?,
    var tel: String?,
    var user_id: String?,
    var user_info_id: String?,
    var user_name: String?
)
