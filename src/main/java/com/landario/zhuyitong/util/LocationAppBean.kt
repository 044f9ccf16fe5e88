package com.landario.zhuyitong.util

/**
 * 定位结果：coordinates as text, then the region names from the geocoder. street is only known
 * for a live fix; a location rebuilt from the saved cache has none.
 */
data class LocationAppBean(
    var latitude: String?,
    var longitude: String?,
    var province: String?,
    var city: String?,
    var district: String?,
    var street: String? = null
)
