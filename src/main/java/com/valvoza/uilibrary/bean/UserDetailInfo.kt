package com.valvoza.uilibrary.bean

/**
 * 用户详细信息 (个人资料页). sex is "1" 男, "2" 女, "0" 保密; birth is "yyyy年MM月dd日".
 */
data class UserDetailInfo(
    var avatar_url: String? = null,
    var user_name: String? = null,
    var tel: String? = null,
    var customer_name: String? = null,//真实姓名
    var sex: String? = null,
    var birth: String? = null,
    var province: String? = null,
    var city: String? = null,
    var county: String? = null,
    var province_id: String? = null,
    var city_id: String? = null,
    var county_id: String? = null
)
