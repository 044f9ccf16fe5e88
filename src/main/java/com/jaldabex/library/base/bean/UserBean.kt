/*
 * Mutable user record; every constructor field is nullable and defaults to null, except is_admin
 * and is_bind_wx, which default to 0.
 */
package com.jaldabex.library.base.bean

data class UserBean(
    /** 代理商ID */
    var agent_id: String? = null,
    /** 经销商ID */
    var distributor_id: String? = null,
    var id: String? = null,
    /** 登录KEY */
    var login_key: String? = null,
    /** 手机 */
    var mobile: String? = null,
    /** 类型 */
    var type: String? = null,
    /** 用户ID */
    var user_id: String? = null,
    /** 用户名 */
    var user_name: String? = null,
    /** 用户TOKEN */
    var user_token: String? = null,

    var avatar_url: String? = null,
    var is_admin: Int? = 0,
    var is_bind_wx: Int? = 0,
    var last_login_time: String? = null,
    var last_login_ip: String? = null,

    ) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var cert_code: String? = null
}
