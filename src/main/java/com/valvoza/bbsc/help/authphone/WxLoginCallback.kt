/*
 * Starts WeChat login through the activity's view model, ignores its argument and returns null.
 */
package com.valvoza.bbsc.help.authphone

class WxLoginCallback(private val back: PhoneAuthUICallBack):(String)->String?{
    override fun invoke(it: String): String? {
        back.activity!!.mViewModel.wxLogin()
        return null
    }
}
