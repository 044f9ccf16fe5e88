/*
 * Ignores its argument, calls wxLogin on the activity's view model, and returns null. The activity
 * must be set.
 */
package com.valvoza.bbsc.help.authphone

class WxLoginLambda(private val owner: PhoneAuthUICallBack) : (String) -> String? {
    override fun invoke(it: String): String? {
        //微信登录
        owner.activity!!.mViewModel.wxLogin()
        return null
    }
}
