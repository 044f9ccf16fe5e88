package com.valvoza.bbsc.help.authphone

import android.app.Activity
import android.view.View
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.uilibrary.databinding.LayoutPhoneAutoLoginDialogCancelBinding
import kotlinx.coroutines.CoroutineScope
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 一键登录/短信验证入口，templateId: 100001 登录，100003 找回/修改密码，100004 绑定手机号，100005 修改密码。
 * The auth page opens as a full page; okCallback runs once the SDK shows its page.
 */
fun BaseMVVMActivity<AuthPhoneViewModel, *>.startPhoneAuto(
    templateId: String = "100001",
    okCallback: ((AlicomFusionEvent?) -> Unit)? = null
) = startPhoneAuto(false, templateId, okCallback)

/**
 * Same as above; isDialog shows the one-tap page as a bottom dialog instead of a full page.
 */
fun BaseMVVMActivity<AuthPhoneViewModel, *>.startPhoneAuto(
    isDialog: Boolean,
    templateId: String = "100001",
    okCallback: ((AlicomFusionEvent?) -> Unit)? = null
) {
    mViewModel.autoLogin(PhoneAuthUICallBack(this, isDialog, okCallback), templateId) { event ->
        UIUtilsSl.showToastSafeM(mViewModel, event?.errorMsg)
    }
}

/**
 * Gives up a start that has not shown its page yet: a token check finishing later no longer
 * opens the auth page.
 */
fun BaseMVVMActivity<AuthPhoneViewModel, *>.stopPhoneAuto() {
    mViewModel.isMcult = false
    mViewModel.currentTemplatedId?.let { mViewModel.mAlicomFusionBusiness?.stopSceneWithTemplateId(it) }
}

/** 认证事件在协程里交给 [OnAuthEventCoroutine] 处理。 */
internal fun AuthEventBlock(
    alicomFusionEvent: AlicomFusionEvent?,
    owner: PhoneAuthUICallBack
): suspend CoroutineScope.() -> Unit = { OnAuthEventCoroutine(alicomFusionEvent, owner).run() }

/** 短信验证页在协程里搭建，见 [launchSmsCodeVerifyUiCustomView]。 */
internal fun SmsCodeVerifyBlock(
    templateId: String,
    alicomFusionVerifyCodeView: AlicomFusionVerifyCodeView,
    back: PhoneAuthUICallBack
): suspend CoroutineScope.() -> Unit =
    { launchSmsCodeVerifyUiCustomView(templateId, alicomFusionVerifyCodeView, back) }

/** 在主线程搭建短信验证页的自定义布局。 */
internal fun verifySmsCodeOnMain(
    templateId: String,
    alicomFusionVerifyCodeView: AlicomFusionVerifyCodeView,
    back: PhoneAuthUICallBack
) {
    SmsCodeVerifyUi(templateId, alicomFusionVerifyCodeView, back).show()
}

/**
 * The "取消" row added under the privacy-agreement alert of the auth page: refusing the agreement
 * ends the one-tap session but leaves the host screen open.
 */
internal fun PhoneAuthUICallBack.initCancelView(
    activity: Activity,
    helper: FusionNumberAuthModel
): View {
    val binding = LayoutPhoneAutoLoginDialogCancelBinding.inflate(activity.layoutInflater)
    binding.tvCancel.setOnClickListener { uiFinish(false) }
    return binding.root
}
