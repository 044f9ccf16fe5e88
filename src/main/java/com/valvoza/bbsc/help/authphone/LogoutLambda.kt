/*
 * Ignores its argument, launches logout on the activity's view-model scope and returns null
 * without waiting.
 */
package com.valvoza.bbsc.help.authphone

import tools.shenle.slbaseandroid.baseall.launch

/**
 * 退出登录
 */
class LogoutLambda(private val owner: PhoneAuthUICallBack) : (String) -> String? {
    override fun invoke(it: String): String? {
        // owner.activity must be set, or the !! throws.
        owner.activity!!.mViewModel.launch {
            LogoutCoroutine(owner).run()
        }
        return null
    }
}
