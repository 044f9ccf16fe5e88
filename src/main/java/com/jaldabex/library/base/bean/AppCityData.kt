package com.jaldabex.library.base.bean

/**
 * 城市信息数据
 */
data class AppCityData(
    var list: List<AppCityData>?,
    var id: String?,
    var name: String?,
    var parent_id: String?
)
