package com.valvoza.bbsc.bean

/**
 * 用于存储找回密码信息的实体类
 * id 用户id
 * user_name 用户名
 */
data class FindPwdInfoBean(
    var id: String?,
    var user_name: String?
)
