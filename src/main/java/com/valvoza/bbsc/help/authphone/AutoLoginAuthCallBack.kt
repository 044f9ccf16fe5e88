/*
 * Relays events from the Alicom fusion auth SDK to AuthPhoneViewModel, which holds the shared
 * scene state: the business object, current template id, UI callbacks, the verifySuccess and
 * isMcult flags and the retry counter sum. Token requests fetch a fresh token through
 * viewModel.getToken(true) and store it both in the shared token1 reference and in an SDK token
 * object. Verification results run doSuccessLogin inside launchWithDialog. On failure the scene is
 * either left open for another attempt or continued with false. A template finish always stops the
 * scene before the UI is told.
 */
package com.valvoza.bbsc.help.authphone

import com.alicom.fusion.auth.AlicomFusionAuthCallBack
import com.alicom.fusion.auth.HalfWayVerifyResult
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.token.AlicomFusionAuthToken
import com.jaldabex.library.base.UserUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.http.exception.ApiException
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * token1 is a reference shared with the creator, so a token fetched in any callback here is also
 * visible to that caller.
 */
class AutoLoginAuthCallBack(private val viewModel: AuthPhoneViewModel, private val token1: Ref.ObjectRef<String>) :
    AlicomFusionAuthCallBack {
    /**
     * The SDK takes the token as this method's return value, so the thread blocks until the
     * launched coroutine has filled it in.
     */
    override fun onSDKTokenUpdate(): AlicomFusionAuthToken {
        LogUtils.d("AlicomFusionAuthCallBack---onSDKTokenUpdate")
        val token = AlicomFusionAuthToken()
        val countDownLatch = CountDownLatch(1)
        // 获取 token
        viewModel.launchWithDialog({ _, _ -> }, {
            // Counting down here releases the await below.
            countDownLatch.countDown()
        }, false) {
            token1.element = viewModel.getToken(true)
            token.authToken = token1.element
        }
        try {
            // The wait lasts at most 5 seconds and its result is ignored, so after a timeout the
            // token is returned with whatever authToken it holds by then, possibly none.
            countDownLatch.await(5, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so callers further up can still see it, then reports the
            // failure to the UI with a null event.
            Thread.currentThread().interrupt()
            viewModel.currentUifailBack?.invoke(null)
            e.printStackTrace()
        }
        return token
    }

    override fun onSDKTokenAuthSuccess() {
        LogUtils.d("AlicomFusionAuthCallBack---onSDKTokenAuthSuccess")
        viewModel.verifySuccess = true
        // isMcult is cleared before the template starts, so a repeated success callback starts it
        // only once for each time the flag was set.
        if (viewModel.isMcult) {
            viewModel.isMcult = false
            viewModel.mAlicomFusionBusiness?.startSceneWithTemplateId(
                UIUtilsSl.getContext(), viewModel.currentTemplatedId,
                viewModel.currentUiCallBack
            )
        }
    }

    override fun onSDKTokenAuthFailure(token: AlicomFusionAuthToken?, alicomFusionEvent: AlicomFusionEvent?) {
        LogUtils.d("AlicomFusionAuthCallBack---onSDKTokenAuthFailure ${alicomFusionEvent?.errorCode}  ${alicomFusionEvent?.errorMsg}")
        viewModel.launchWithDialog {
            token1.element = viewModel.getToken(true)
            // A fresh token lets the SDK retry with it. Without one, the scene is stopped and the
            // load state is set to Success so the loading state ends.
            if (token1.element != null) {
                // 如果token不空,更新sdk里的token
                val checkTokenInfo = AlicomFusionAuthToken()
                checkTokenInfo.authToken = token1.element
                viewModel.mAlicomFusionBusiness?.updateToken(checkTokenInfo)
            } else {
                // 鉴权失败,toast+终止业务
                UIUtilsSl.showToastSafeM(viewModel, "鉴权失败:${alicomFusionEvent?.errorCode},${alicomFusionEvent?.errorMsg}")
                viewModel.mAlicomFusionBusiness?.stopSceneWithTemplateId(viewModel.currentTemplatedId)
                viewModel.loadState.value = LoadState.Success()
            }
        }
    }

    override fun onVerifySuccess(token: String?, nodeName: String?, alicomFusionEvent: AlicomFusionEvent?) {
        LogUtils.d("AlicomFusionAuthCallBack---onVerifySuccess")
        viewModel.launchWithDialog({ _, exception ->
            if (exception is ApiException) {
                UIUtilsSl.showToastSafeM(viewModel, "校验未通过，${exception.msg}")
                LogUtils.d("校验未通过," + exception.msg)
                // With sum starting at 0, failures on the verify-code node raise it to 1, 2 and
                // then 3. Once sum is 3, the next failure falls through to the else branch.
                if (nodeName == "AlicomFusionNodeNameVerifyCodeAuth" && viewModel.sum < 3) {
                    viewModel.sum++ // 当前是运营商短信验证码认证节点,而且次数没有到 3 次,什么都不做,等待用户输入
                } else {
                    // 第四次短信验证失败时执行此else,关闭业务
                    viewModel.sum = 0
                    viewModel.mAlicomFusionBusiness?.continueSceneWithTemplateId(viewModel.currentTemplatedId, false)
                }
            } else {
                // Errors that are not ApiException end the scene at once, with no retries.
                UIUtilsSl.showToastSafeM(viewModel, "校验未通过，${exception.message ?: ""}")
                viewModel.sum = 0
                viewModel.mAlicomFusionBusiness?.continueSceneWithTemplateId(viewModel.currentTemplatedId, false)
            }
        }, {}, true) {
            viewModel.doSuccessLogin(alicomFusionEvent?.templatedId, token)
        }
    }

    override fun onHalfWayVerifySuccess(
        nodeName: String?,
        maskToken: String?,
        p2: AlicomFusionEvent?,
        verifyResult: HalfWayVerifyResult?
    ) {
        LogUtils.d("AlicomFusionAuthCallBack---onHalfWayVerifySuccess")
        viewModel.launchWithDialog({ _, exception ->
            if (exception is ApiException) {
                UIUtilsSl.showToastSafeM(viewModel, "校验未通过，${exception.msg}")
                LogUtils.d("校验未通过," + exception.msg)
            }
            // Any failure in the login block reports false back to the SDK, so the half-way step
            // is rejected.
            verifyResult?.verifyResult(false)
        }, {}, true) {
            viewModel.doSuccessLogin(viewModel.currentTemplatedId, maskToken)
            // True is reported only after doSuccessLogin returns without throwing.
            verifyResult?.verifyResult(true)
        }
    }

    override fun onVerifyFailed(alicomFusionEvent: AlicomFusionEvent?, p1: String?) {
        viewModel.currentUifailBack?.invoke(alicomFusionEvent)
        LogUtils.d("AlicomFusionAuthCallBack---onVerifyFailed ${alicomFusionEvent?.errorCode}   ${alicomFusionEvent?.errorMsg}")
        // Resetting sum gives the next scene a fresh retry count.
        viewModel.sum = 0
        viewModel.mAlicomFusionBusiness?.continueSceneWithTemplateId(viewModel.currentTemplatedId, false)
    }

    override fun onTemplateFinish(alicomFusionEvent: AlicomFusionEvent?) {
        LogUtils.d("AlicomFusionAuthCallBack---onTemplateFinish  ${alicomFusionEvent?.errorCode}  ${alicomFusionEvent?.errorMsg}")
        viewModel.mAlicomFusionBusiness?.stopSceneWithTemplateId(viewModel.currentTemplatedId)
        // Only this error code informs the UI. uiFinish gets true when the current template id is
        // 100001.
        if ("510004" == (alicomFusionEvent?.errorCode)) {
            val login = viewModel.currentTemplatedId == "100001"
            viewModel.currentUiCallBack?.uiFinish(login)
        }
    }

    override fun onAuthEvent(alicomFusionEvent: AlicomFusionEvent?) {
        LogUtils.d("AlicomFusionAuthCallBack---onAuthEvent${alicomFusionEvent?.errorCode}")
        alicomFusionEvent?.errorCode == "700001"
        viewModel.currentUiCallBack?.onAuthEvent(alicomFusionEvent)
    }

    override fun onGetPhoneNumberForVerification(
        templatedId: String?,
        alicomFusionEvent: AlicomFusionEvent?
    ): String {
        LogUtils.d("AlicomFusionAuthCallBack---onGetPhoneNumberForVerification")
        // Uses the stored user's mobile, or an empty string when there is no user info or no
        // mobile.
        return UserUtils.getUserInfo()?.mobile ?: ""
    }

    /**
     *校验过程中被中断
     */
    override fun onVerifyInterrupt(mobBreakFusionEvent: AlicomFusionEvent?) {
        LogUtils.d("AlicomFusionAuthCallBack---onVerifyInterrupt$mobBreakFusionEvent")
    }
}
