/*
 * Clears the stored user first, then tells the owner uiFinish(false).
 */
package com.valvoza.bbsc.help.authphone

import com.jaldabex.library.base.UserUtils

/**
 * 退出登录
 */
class LogoutCoroutine(private val owner: PhoneAuthUICallBack) {
    fun run() {
        UserUtils.exitUserSnyc()
        owner.uiFinish(false)
    }
}
