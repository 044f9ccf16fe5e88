/*
 * Turns a failure from a view model's work into a message. catchException picks the text by
 * exception type, and for some API codes it also starts login or flags the activity to close. It
 * then hands the text to error, which sends it to the view model's toast LiveData or shows a toast
 * directly, and logs it.
 */
package com.jaldabex.library.base

import com.google.gson.JsonSyntaxException
import com.jaldabex.library.base.activity.BaseMVVMActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.ExceptionUtilInterface
import tools.shenle.slbaseandroid.http.exception.ApiException
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

object AppExceptionUtil: ExceptionUtilInterface {
    override fun catchException(e: Throwable, viewModelSl: BaseViewModelSl): String {
        var errorMsg = ""

        when (e) {
            is TimeoutException,
            is SocketTimeoutException,
            is ConnectException,
            is UnknownHostException -> {
                errorMsg = "网络加载出错"
                error(errorMsg, viewModelSl)
            }
            is JsonSyntaxException -> {
                errorMsg = "Json 解析出错" + e.message
                error(errorMsg, viewModelSl)
            }
            is ApiException -> {
                val apiException = e

                // 需要登录：跳转登录页
                if("-20[123]".toRegex().matches(apiException.code)) {
                    if(apiException.msg.isNullOrEmpty()) apiException.msg = "请登录后再请求"
                    UIUtilsSl.getContext().toLogin(UIUtilsSl.getActivity())
                } else if(apiException.code == "-9") {
                    viewModelSl.isCloseActivity.value = true
                }

                errorMsg = apiException.msg
                error(errorMsg, viewModelSl)
            }
            else -> {
                // The message is still shown, but errorMsg stays empty, so callers get an empty
                // string for these throwables.
                error(e.message, viewModelSl)
            }
        }
        return errorMsg
    }

    fun error(errorMsg: String?, viewModelSl: BaseViewModelSl) {
        // The LiveData is used only when something observes it and the newest activity owns this
        // same view model; in every other case the message goes through showToastSafeM instead.
        if(viewModelSl.showToastStrM.hasObservers()
            && ActivityLifecycleHelper.getLatestActivity() is BaseMVVMActivity<*, *>) {
            val latestActivity = ActivityLifecycleHelper.getLatestActivity() as BaseMVVMActivity<*, *>
            if(latestActivity.mViewModel == viewModelSl) {
                viewModelSl.showToastStrAndTcM.b = viewModelSl.needTc
                viewModelSl.showToastStrM.postValue(errorMsg)
            } else {
                UIUtilsSl.showToastSafeM(viewModelSl, errorMsg)
            }
        } else {
            UIUtilsSl.showToastSafeM(viewModelSl, errorMsg)
        }

        LogUtils.d("httperr:${errorMsg}")
    }
}
