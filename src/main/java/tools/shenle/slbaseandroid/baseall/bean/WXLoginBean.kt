package tools.shenle.slbaseandroid.baseall.bean

/**
 * WeChat's answer to the OAuth code exchange (sns/oauth2/access_token).
 */
data class WXLoginBean(
    var access_token: String? = null,
    var expires_in: Long? = null,
    var refresh_token: String? = null,
    var openid: String? = null,
    var scope: String? = null,
    var unionid: String? = null,
    var errcode: Int? = null,
    var errmsg: String? = null
)
