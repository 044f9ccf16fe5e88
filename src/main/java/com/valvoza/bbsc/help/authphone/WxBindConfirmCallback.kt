/*
 * On confirmation, it stores the token, logs in with the value passed in and returns null.
 */
package com.valvoza.bbsc.help.authphone

//直接登录
class WxBindConfirmCallback(private val model: AuthPhoneViewModel, private val token: String) :
    (String) -> String? {

    override fun invoke(it: String): String? {
        model.verifyTokenM.value = token
        model.loginWithToken(it)
        return null
    }

}
