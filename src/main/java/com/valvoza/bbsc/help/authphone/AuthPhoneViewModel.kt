/*
 * Runs phone-number login and verification through the fusion auth SDK, plus WeChat login, phone
 * binding and password changes through the `Api` repository. `initAutoLogin` fetches an auth
 * token, creates `mAlicomFusionBusiness` and registers a callback. `autoLogin` then stores the
 * template id and UI callbacks, and it starts the scene at once if token auth has already
 * succeeded. Otherwise it sets `isMcult` so that `onSDKTokenAuthSuccess` starts the scene later. A
 * successful verification goes to `doSuccessLogin`, which branches on `currentTemplatedId`.
 * `initAutoLogin` must run before `autoLogin`, or the null business object turns every scene call
 * into a no-op.
 */
package com.valvoza.bbsc.help.authphone

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.alicom.fusion.auth.AlicomFusionAuthCallBack
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack
import com.alicom.fusion.auth.AlicomFusionBusiness
import com.alicom.fusion.auth.AlicomFusionLog
import com.alicom.fusion.auth.HalfWayVerifyResult
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.token.AlicomFusionAuthToken
import com.jaldabex.library.base.AppUtils
import com.jaldabex.library.base.SPUtils
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.bean.UserBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valvoza.bbsc.main.activity.PersonManageActivity
import com.valvoza.bbsc.main.api.Api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithDialog
import tools.shenle.slbaseandroid.baseall.launchWithLoadState
import tools.shenle.slbaseandroid.baseall.launchWithView
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

open class AuthPhoneViewModel(var repository: Api) : BaseViewModelSl() {

    /**
     * Set to true by `loginWx` when the WeChat account has a cert code but no mobile; `wxCertCode`
     * keeps that code for `bindPhone`.
     */
    val isWxBangPhoneM = MutableLiveData<Boolean>()
    val verifyTokenM = MutableLiveData<String>()
    /**
     * Counts network token fetches in `getToken`; once it passes 4, `getToken` returns null, so at
     * most five fetches happen. Nothing in this class resets it.
     */
    var getTokenNum = 0
    var currentTemplatedId: String? = null
    var currentUiCallBack: PhoneAuthUICallBack? = null
    var currentUifailBack: ((AlicomFusionEvent?) -> Unit)? = null
    var mAlicomFusionBusiness: AlicomFusionBusiness? = null

    /**
     * Marks that a scene was requested before token auth succeeded, so `onSDKTokenAuthSuccess`
     * must start it.
     */
    var isMcult = false
    /**
     * Incremented on each token auth failure and reset by `initAutoLogin`; it is not read here.
     */
    var sum: Int = 0
    var verifySuccess: Boolean = false
    var wxCertCode: String? = null

    /**
     * Closes the UI and destroys the SDK first, and only then drops the callbacks, so `uiFinish`
     * still reaches a live callback.
     */
    override fun onCleared() {

        currentUiCallBack?.uiFinish()
        mAlicomFusionBusiness?.destory()
        currentUiCallBack?.okCallback = null
        currentUiCallBack = null
        currentUifailBack = null
        mAlicomFusionBusiness = null
        super.onCleared()
    }

    /**
     * Only the password reaches `findPwdM`. The stored login name and password are cleared.
     * Because of `let`, `successBack(true, …)` still runs with a null user if conversion yields
     * null.
     */
    fun findPwd(view: View, verifyToken: String?, password: String?, successBack: (Boolean, String?, UserBean?) -> Unit) {
        launchWithView(view, true, { errorMsg, _ -> successBack(false, errorMsg, null) }) {
            (repository.findPwdM(password)?.dataConvert() as UserBean?).let {
                SPUtils.putData("LoginName", "")
                SPUtils.putData("LoginPwd", "")
                successBack(true, null, it)
            }
        }
    }

    fun changePwd(view: View, verifyToken: String?, password: String?, successBack: (Boolean, String?) -> Unit) {
        launchWithView(view, true, { errorMsg, _ -> successBack(false, errorMsg) }) {
            repository.setPwdM(verifyToken, password)?.dataConvertWithShowToast(this@AuthPhoneViewModel)
            // Stores the current mobile and the new password synchronously, so the saved
            // credentials match the changed password.
            SPUtils.putSyncData("LoginName", UserUtils.getUserInfo()?.mobile)
            SPUtils.putSyncData("LoginPwd", password)
            successBack(true, null)
        }
    }

    fun bindPhone(verifyToken: String?, successBack: (Boolean, String?) -> Unit) {
        launchWithDialog({ errorMsg, _ -> successBack(false, errorMsg) }) {
            (repository.bindPhoneM(wxCertCode, verifyToken)?.dataConvertWithShowToast(this@AuthPhoneViewModel) as UserBean?)?.also {
                UserUtils.saveUserInfoSync(it)
                successBack(true, null)
            } ?: successBack(false, "返回值为空")
        }
    }

    /**
     * Shows a toast if WeChat is missing; otherwise it sends an auth request with the userinfo
     * scope and the state "login". The returned code is the kind `loginWx` takes.
     */
    fun wxLogin() {
        //获取微信Api
        val api = UIUtilsSl.getContext().getApi()
        //判断微信有没有安装
        if (!api.isWXAppInstalled) {
            UIUtilsSl.showToastSafeM(this, "请先安装微信应用")
        } else {
            api.sendReq(SendAuth.Req().also {
                it.scope = "snsapi_userinfo"
                it.state = "login"
            })
        }
    }

    fun loginWx(code: String) {
        launchWithDialog {
            (repository.loginWxM(code)?.dataConvert() as UserBean?)?.also {
                //微信登录，手机号为空时需先绑定手机号
                if (it.cert_code.isNullOrEmpty().not() && it.mobile.isNullOrEmpty()) {
                    wxCertCode = it.cert_code
                    // Puts the load state into Loading before `isWxBangPhoneM` fires.
                    loadState.value = LoadState.Loading()
                    currentUiCallBack?.uiFinish(false)
                    isWxBangPhoneM.value = true
                } else {
                    UserUtils.saveUserInfoSync(it)
                    currentUiCallBack?.uiFinish(true)
                }
            }
        }
    }

    //一键登录初始化
    fun initAutoLogin() {
        // Resets the failure count and the verified flag, fetches a token (the cached one if
        // present), and initialises the SDK with it. The callback object below drives the rest of
        // the flow.
        launch {
            sum = 0
            verifySuccess = false
            var authToken = getToken()
            AlicomFusionBusiness.useSDKSupplyUMSDK(true, "ymeng")
            mAlicomFusionBusiness = AlicomFusionBusiness()
            val alicomFusionAuthToken = AlicomFusionAuthToken()
            alicomFusionAuthToken.authToken = authToken
            mAlicomFusionBusiness?.initWithToken(UIUtilsSl.getActivity(), AppUtils.getAutologinSchemecode(), alicomFusionAuthToken)
            AlicomFusionLog.setLogEnable(true)
            //一键登录回调
            mAlicomFusionBusiness?.setAlicomFusionAuthCallBack(object : AlicomFusionAuthCallBack {
                override fun onSDKTokenUpdate(): AlicomFusionAuthToken {
                    "正在重新获取token".also { LogUtils.d(it) }
                    // The SDK expects a token back synchronously, so `runBlocking` waits on a
                    // forced network fetch. This can return null once the fetch cap in `getToken`
                    // is hit.
                    authToken = runBlocking { getToken(true) }
                    return AlicomFusionAuthToken().also { it.authToken = authToken }
                }

                override fun onSDKTokenAuthSuccess() {
                    "获取成功".also { LogUtils.d(it) }
                    verifySuccess = true
                    // Starts the scene that `autoLogin` deferred while token auth was pending.
                    if (isMcult) {
                        mAlicomFusionBusiness?.startSceneWithTemplateId(UIUtilsSl.getContext(), currentTemplatedId, currentUiCallBack as AlicomFusionAuthUICallBack?)
                    }
                }

                override fun onSDKTokenAuthFailure(token: AlicomFusionAuthToken?, event: AlicomFusionEvent) {
                    sum += 1
                    currentUifailBack?.let { it(event) }
                }

                override fun onVerifySuccess(token: String, nodeName: String?, event: AlicomFusionEvent?) {
                    // The verification token goes to `doSuccessLogin` together with whatever
                    // template id `autoLogin` stored last.
                    launch {
                        doSuccessLogin(currentTemplatedId, token)
                    }
                }

                override fun onHalfWayVerifySuccess(nodeName: String?, maskToken: String, event: AlicomFusionEvent?, result: HalfWayVerifyResult?) {
                    // The half-way path passes the mask token through the same routing as a full
                    // verification.
                    launch {
                        doSuccessLogin(currentTemplatedId, maskToken)
                    }
                }

                override fun onVerifyFailed(event: AlicomFusionEvent, nodeName: String?) {
                    currentUifailBack?.let { it(event) }
                }

                override fun onTemplateFinish(event: AlicomFusionEvent?) {
                    LogUtils.d("onTemplateFinish: $event")
                }

                override fun onVerifyInterrupt(event: AlicomFusionEvent?) {
                    LogUtils.d("onVerifyInterrupt: $event")
                }

                // Returns the mobile of the stored user, or null when no user is saved.
                override fun onGetPhoneNumberForVerification(nodeName: String?, event: AlicomFusionEvent?): String? {
                    return UserUtils.getUserInfo()?.mobile
                }

                override fun onAuthEvent(event: AlicomFusionEvent?) {
                    LogUtils.d("onAuthEvent: $event")
                    currentUiCallBack?.onAuthEvent(event)
                }
            })
        }
    }

    //一键登录
    fun autoLogin(uiCallBack: PhoneAuthUICallBack, templatedId: String = "100001", uifailBack: ((AlicomFusionEvent?) -> Unit)?) {
        // These fields are shared with the callbacks, so they must be set before any scene starts.
        this.currentTemplatedId = templatedId
        currentUiCallBack = uiCallBack
        currentUifailBack = uifailBack
        var autoToken: String? = UserUtils.getAutoToken()
        // With no cached token, it fetches one under the load state first. For example, on the
        // first call with `verifySuccess` false, `isMcult` becomes true and the scene waits for
        // `onSDKTokenAuthSuccess`.
        if (autoToken.isNullOrEmpty()) {
            isMcult = true
            //请求token
            launchWithLoadState {
                autoToken = getToken()
                if (verifySuccess) {
                    mAlicomFusionBusiness?.startSceneWithTemplateId(UIUtilsSl.getContext(), currentTemplatedId, uiCallBack as AlicomFusionAuthUICallBack?)
                } else {
                    isMcult = true
                }
            }
        } else {
            if (verifySuccess) {
                mAlicomFusionBusiness?.startSceneWithTemplateId(UIUtilsSl.getContext(), currentTemplatedId, uiCallBack as AlicomFusionAuthUICallBack?)
            } else {
                isMcult = true
            }
        }
    }

    //获取token
    suspend fun getToken(isUpdate: Boolean = false): String? {
        // Example: after five fetches `getTokenNum` is 5, so this returns null without a request,
        // even when a cached token exists.
        if (getTokenNum > 4) {
            return null
        }
        var token = UserUtils.getAutoToken()
        // A cached token is reused unless it is empty or a refresh is forced.
        if (token.isEmpty() || isUpdate) {
            getTokenNum += 1
            // If the response or its model is null, `token` keeps its cached value.
            repository.getAuthTokenM()?.dataConvert()?.model?.let {
                token = it
                UserUtils.setAutoToken(it)
            }
        }
        // Logs only whether a token exists and never its value.
        LogUtils.d("token=${if (token.isEmpty()) "" else "***"}")
        return token
    }

    //一键登录 登录成功
    suspend fun doSuccessLogin(templatedId: String?, token: String?) {
        // "100001" saves the user and runs the verified task on Main. "100004" hands the user and
        // token to `WxBoundTask` without saving the user here. "100003" either publishes the token
        // or hands off to `PhoneBoundTask`. "100005" always publishes the token. Any other id does
        // nothing.
        when (templatedId) {
            "100001" -> {
                repository.authLoginM(token)?.dataConvert()?.also {
                    UserUtils.saveUserInfoSync(it)
                    withContext(Dispatchers.Main) {
                        DoSuccessLoginVerifiedTask(this@AuthPhoneViewModel, templatedId!!).run()
                    }
                }
            }
            "100004" -> {
                repository.authLoginM(token)?.dataConvert()?.also {
                    LogUtils.d("LoginActivity,success")
                    withContext(Dispatchers.Main) {
                        WxBoundTask(this@AuthPhoneViewModel, it, token.orEmpty(), templatedId!!).run()
                    }
                }
            }
            "100003" -> {
                // Inside `PersonManageActivity` the token is only handed back and the scene
                // continues. Anywhere else it logs in and binds.
                if (UIUtilsSl.getActivity() is PersonManageActivity) {
                    verifyTokenM.value = token
                    currentUiCallBack?.getVerifyToken(token, currentTemplatedId!!)
                    mAlicomFusionBusiness?.continueSceneWithTemplateId(currentTemplatedId, true)
                    "校验通过,$templatedId".also { LogUtils.d(it) }
                } else {
                    repository.authLoginM(token)?.dataConvert()?.also {
                        withContext(Dispatchers.Main) {
                            PhoneBoundTask(this@AuthPhoneViewModel, it, token.orEmpty(), templatedId!!).run()
                        }
                    }
                }
            }
            "100005" -> {
                // The token posted here is what `loginWithToken` falls back to when it gets no
                // argument.
                verifyTokenM.value = token
                currentUiCallBack?.getVerifyToken(token, currentTemplatedId!!)
                mAlicomFusionBusiness?.continueSceneWithTemplateId(currentTemplatedId, true)
                "校验通过,$templatedId".also { LogUtils.d(it) }
            }
        }
    }

    //登录操作
    fun loginWithToken(token: String? = null) {
        // Uses the given token, or else the last one from `verifyTokenM`. On success it saves the
        // user, closes the UI and destroys the SDK.
        launchWithDialog {
            (repository.authLoginM(token
                    ?: verifyTokenM.value)?.dataConvert()?.also {
                UserUtils.saveUserInfoSync(it)
                currentUiCallBack?.uiFinish()
                mAlicomFusionBusiness?.destory()
            })
        }
    }

    fun loginWithData(data: UserBean) {
        // Saves a user that was already fetched and ends the flow without a network call.
        launch {
            UserUtils.saveUserInfoSync(data)
            currentUiCallBack?.uiFinish()
            mAlicomFusionBusiness?.destory()
        }
    }

}
