package tools.shenle.slbaseandroid.baseall.bean

/**
 * WeChat's user profile (sns/userinfo).
 */
data class WXUserBean(
    var openid: String? = null,
    var nickname: String? = null,
    var sex: Int? = null,
    var province: String? = null,
    var city: String? = null,
    var country: String? = null,
    var headimgurl: String? = null,
    var unionid: String? = null
)
