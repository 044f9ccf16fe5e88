/*
 * A delivery address with region names and ids, consignee, phone and a default flag.
 */
package com.jaldabex.library.base.bean

/**
 * Ids and timestamps default to null and is_delete to 0, so a new address can omit them.
 */
data class AddressBean(
        var address: String?,
        var address_id: String? = null,
        var agent_id: String? = null,
        var city: String?,
        var city_id: String?,
        var consignee: String?,
        var county: String?,
        var county_id: String?,
        var create_time: String? = null,
        var is_default: Int?,
        var is_delete: Int? = 0,
        var province: String?,
        var province_id: String?,
        var tel: String?,
        var update_time: String? = null,
        var user_id: String? = null
)
