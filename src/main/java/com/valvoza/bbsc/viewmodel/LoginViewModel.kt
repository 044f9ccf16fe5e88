/*
 * Signs a user in with name and password, building on AuthPhoneViewModel for the shared loadState,
 * isCloseActivity and currentUiCallBack.
 */
package com.valvoza.bbsc.viewmodel

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.UserUtils
import com.valvoza.bbsc.help.authphone.AuthPhoneViewModel
import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.launchWithView
import tools.shenle.slbaseandroid.http.LoadState

class LoginViewModel(
    repository: Api
) : AuthPhoneViewModel(repository) {

    //账号密码登录
    fun login(view: View, name: String, pwd: String) {
        launchWithView(view, true, { s, ex ->
            loadState.value = LoadState.Fail(s ?: "", "LoginActivity")
        }) {
            val loginData = repository.loginM(name, pwd)?.dataConvert()
            // Only a non-null result saves the user; a null one ends with no state change.
            if (loginData != null) {
                UserUtils.saveUserInfoSync(loginData)
                // A set callback finishes the UI itself; without one, login is broadcast on
                // login_state and the activity is asked to close.
                if (currentUiCallBack != null) {
                    currentUiCallBack?.uiFinish()
                } else {
                    LiveEventBus.get("login_state", Boolean::class.java).post(true)
                    isCloseActivity.value = true
                }
            }
        }
    }

}
