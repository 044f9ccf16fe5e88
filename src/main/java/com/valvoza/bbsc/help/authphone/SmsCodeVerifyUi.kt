/*
 * Replaces the children of the verify-code view's rootRl with one layout picked by templateId,
 * then wires that layout's fields and buttons to the view's send call (verifyCodeBtnClick with a
 * phone number) and submit call (submitVerifyCodeBtnClick with phone and code). Each inflated
 * binding is stored on the PhoneAuthUICallBack owner, so code holding the owner reaches the same
 * views. owner.activity is force-unwrapped throughout and must be non-null when show runs. In the
 * layouts where the user types the number, verifyTokenM on the AuthPhoneViewModel is set to null
 * before each send or submit. A templateId matching no branch leaves the view as it was.
 */
package com.valvoza.bbsc.help.authphone

import android.view.View
import androidx.core.widget.addTextChangedListener

import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.jaldabex.library.base.UserUtils
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.PersonManageActivity
import com.valvoza.uilibrary.databinding.LayoutChangePwdBinding
import com.valvoza.uilibrary.databinding.LayoutFindPwdBinding
import com.valvoza.uilibrary.databinding.LayoutPhoneAuthBinding
import com.valvoza.uilibrary.databinding.LayoutSmsLoginBinding

import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseall.extensions.isPhoneValid
import tools.shenle.slbaseandroid.baseall.extensions.trimAll
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.PhoneTextWatcher

/**
 * Holds the template id, the view whose send and submit calls the layouts drive, and the owner
 * that receives the bindings and the finish calls; show does all the work.
 */
internal class SmsCodeVerifyUi(
    private val templateId: String,
    private val alicomFusionVerifyCodeView: AlicomFusionVerifyCodeView,
    private val owner: PhoneAuthUICallBack,
) {

    fun show() {
        // The match is on exact strings, so an id that matches none of the branches falls through
        // and nothing is removed, inflated or wired.
        when (templateId) {
            "100001" -> {
                // add 自定义Layout1
                alicomFusionVerifyCodeView.rootRl.removeAllViews()
                // removeAllViews on the line above runs first, so rootRl holds only this layout;
                // it is inflated with the activity's layoutInflater and added without a parent at
                // inflate time.
                owner.smsLoginBinding = LayoutSmsLoginBinding.inflate(owner.activity!!.layoutInflater)
                owner.smsLoginBinding?.let {
                    alicomFusionVerifyCodeView.rootRl.addView(it.root)

                    // 用户协议
                    owner.initXieYi(it.tvXy)

                    // 验证码输入框设置
                    owner.initEditTextYzm()

                    // 重新发送倒计时CountDownTimer
                    owner.mc = PhoneAuthUICallBack.MyCountTimeLogin(60000, 1000, it.rlReSend, it.tvDateTs)

                    // 手机号输入
                    it.etPhone.addTextChangedListener(PhoneTextWatcher(it.etPhone))
                    // A second listener next to PhoneTextWatcher; it enables submit for any
                    // non-empty text, and whether the number is valid is checked only on click.
                    it.etPhone.addTextChangedListener(afterTextChanged = { text ->
                        it.btSubmit.isEnabled = !text.isNullOrEmpty()
                    })
                    // Set disabled by hand because the listener above fires only on a later edit,
                    // and the field starts empty.
                    it.btSubmit.isEnabled = false
                    // The consent checkbox is checked before the number; when it is unchecked the
                    // keyboard is closed and a toast shown, and nothing is sent.
                    it.btSubmit.setOnClickListener { _ ->
                        if (!it.cbXy.isChecked) {
                            UIUtilsSl.closeWindowKeyBoard(it.etPhone)
                            UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "您还未同意隐私协议")
                            return@setOnClickListener
                        }
                        // The trimmed text is what gets validated, sent, shown in tvTextTs and
                        // captured below; if isPhoneValid fails the click does nothing and shows
                        // no message.
                        val phone = it.etPhone.text.toString().trimAll()
                        if (phone.isPhoneValid(true)) {
                            (owner.activity!!.mViewModel as AuthPhoneViewModel).verifyTokenM.value = null
                            alicomFusionVerifyCodeView.verifyCodeBtnClick(phone)
                            it.tvTextTs.text = phone
                            // The lambda is built with the phone string captured at send time, so
                            // a later edit of etPhone does not change the number it is given.
                            owner.smsResultDo = VerifyCodeSubmitLambda(alicomFusionVerifyCodeView, phone)
                        }
                    }
                    // 上一步
                    it.llNomorlLogin.setOnClickListener { _ -> owner.uiFinish(false) }
                    // Same consent gate as submit, then a dialog on the latest activity,
                    // force-unwrapped, with WxLoginLambda(owner) as its handler and the app name
                    // from PackageUtils in the message.
                    it.llWxLogin.setOnClickListener { _ ->
                        if (!it.cbXy.isChecked) {
                            UIUtilsSl.closeWindowKeyBoard(it.etPhone)
                            UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "您还未同意隐私协议")
                            return@setOnClickListener
                        }
                        ActivityLifecycleHelper.getLatestActivity()!!.showMsgTC(
                            null,
                            WxLoginLambda(owner),
                            "「${PackageUtils.getAppName()}」想要打开微信您是否同意？",
                        )
                    }
                    it.ivBack1.setOnClickListener { _ -> owner.uiFinish() }
                    // Only swaps visibility back to rl1; the typed phone and the code fields keep
                    // their contents.
                    it.ivBack2.setOnClickListener { _ ->
                        it.rl2.visibility = View.GONE
                        it.rl1.visibility = View.VISIBLE
                    }
                    // Resend reads etPhone again rather than the captured number, so edits made
                    // since the first send are used, and no validity check runs here.
                    it.rlReSend.setOnClickListener { _ ->
                        (owner.activity!!.mViewModel as AuthPhoneViewModel).verifyTokenM.value = null
                        alicomFusionVerifyCodeView.verifyCodeBtnClick(it.etPhone.text.toString().trimAll())
                    }
                }
            }
            "100004" -> {
                // 绑定手机号
                alicomFusionVerifyCodeView.rootRl.removeAllViews()
                // Same replace-then-inflate order as the first branch; here the binding goes to
                // owner.phoneAuthBinding.
                owner.phoneAuthBinding = LayoutPhoneAuthBinding.inflate(owner.activity!!.layoutInflater)
                owner.phoneAuthBinding?.let {
                    alicomFusionVerifyCodeView.rootRl.addView(it.root)
                    it.etName.addKeyboardListener(it.root)
                    it.etYzm.addKeyboardListener(it.root)
                    // The button text, after-color and time unit are set before any timer starts,
                    // so the first label and the countdown use them.
                    it.btnSendCode.text = "发送验证码"
                    it.btnSendCode.setAfterColor(UIUtilsSl.getColor(R.color.main))
                    it.btnSendCode.setTimeUnit("秒后重发")
                    // tvNext starts disabled; the two lambdas assigned below get the whole binding
                    // and run after edits to the phone and code fields.
                    it.tvNext.isEnabled = false
                    it.etName.addTextChangedListener(PhoneTextWatcher(it.etName))
                    it.etName.textAfterChange = SmsLoginNameLambda(it)
                    it.etYzm.textAfterChange = SmsLoginYzmLambda(it)

                    // With an invalid number neither the send nor startTimer runs, so the button
                    // stays free to tap again.
                    it.btnSendCode.setOnClickListener { _ ->
                        val txt = it.etName.text.toString().trimAll()
                        if (txt.isPhoneValid(true)) {
                            // 发送验证码
                            (owner.activity!!.mViewModel as AuthPhoneViewModel).verifyTokenM.value = null
                            alicomFusionVerifyCodeView.verifyCodeBtnClick(txt)
                            it.btnSendCode.startTimer()
                        }
                    }
                    // Back does not finish right away; it opens a confirm dialog whose handler is
                    // LogoutLambda(owner).
                    it.ivBack.setOnClickListener { _ ->
                        ActivityLifecycleHelper.getLatestActivity()!!.showMsgTC(
                            null,
                            LogoutLambda(owner),
                            "您还未绑定手机号，确定退出吗？",
                        )
                    }
                    // Submit sends the trimmed phone with the code exactly as typed; tvNext is
                    // only reachable once it has been enabled.
                    it.tvNext.setOnClickListener { _ ->
                        (owner.activity!!.mViewModel as AuthPhoneViewModel).verifyTokenM.value = null
                        alicomFusionVerifyCodeView.submitVerifyCodeBtnClick(
                            it.etName.text.toString().trimAll(),
                            it.etYzm.text.toString(),
                        )
                    }
                }
            }
            "100003" -> {
                // 添加页面布局
                if (UIUtilsSl.getActivity() is PersonManageActivity) {
                    // The layout is picked by the type of UIUtilsSl.getActivity(), not by
                    // owner.activity; for PersonManageActivity the change-password layout is used,
                    // otherwise the find-password one.
                    alicomFusionVerifyCodeView.rootRl.removeAllViews()
                    owner.changePwdBinding = LayoutChangePwdBinding.inflate(owner.activity!!.layoutInflater)
                    owner.changePwdBinding?.let {
                        alicomFusionVerifyCodeView.rootRl.addView(it.root)
                        // 登录的手机号
                        val phoneNumber = UserUtils.getUserInfo()?.mobile
                        // The number comes from the stored user info; if that is null or the
                        // mobile is empty, a toast shows and the layout stays in place with none
                        // of its listeners wired.
                        if (!phoneNumber.isNullOrEmpty()) {
                            // 发送验证码
                            alicomFusionVerifyCodeView.verifyCodeBtnClick(phoneNumber)
                            // The code is sent and the countdown started as soon as the layout
                            // appears, without waiting for a tap.
                            it.btnSendCode.setTimeUnit("重新发送(%ss)")
                            it.btnSendCode.setAfterText("重新发送")
                            it.btnSendCode.startTimer()
                            // 重新发送
                            it.btnSendCode.setOnClickListener { _ ->
                                // 发送验证码
                                alicomFusionVerifyCodeView.verifyCodeBtnClick(phoneNumber)
                                it.btnSendCode.startTimer()
                            }
                            // 返回
                            it.ivBack.setOnClickListener { _ -> owner.uiFinish() }
                            // 提交
                            it.dstSubmit.setOnClickListener { _ ->
                                if (it.etNewPwd.text.toString().length < 8) {
                                    // The password length is checked before the code, so with both
                                    // wrong only this toast shows; 7 characters are rejected, 8
                                    // pass.
                                    UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "请输入新密码为8位以上英文或数字组合")
                                    return@setOnClickListener
                                }
                                val verifyCode = it.etCode.text.toString()
                                if (verifyCode.isEmpty()) {
                                    UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "验证码不能为空")
                                    return@setOnClickListener
                                }
                                // phoneNumber is the smart-cast non-empty value checked above, so
                                // the submit always uses the stored mobile, never typed input.
                                alicomFusionVerifyCodeView.submitVerifyCodeBtnClick(
                                    phoneNumber,
                                    verifyCode,
                                )
                            }
                            it.etNewPwd.addKeyboardListener(it.root)
                        } else {
                            // Nothing is sent and no timer started in this path.
                            UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "登录无手机号信息")
                        }
                    }

                } else {
                    // Same replace-then-inflate order; the binding goes to owner.findPwdBinding.
                    alicomFusionVerifyCodeView.rootRl.removeAllViews()
                    owner.findPwdBinding = LayoutFindPwdBinding.inflate(owner.activity!!.layoutInflater)
                    owner.findPwdBinding?.let {
                        alicomFusionVerifyCodeView.rootRl.addView(it.root)
                        it.etName.addKeyboardListener(it.root)
                        it.etYzm.addKeyboardListener(it.root)
                        it.btnSendCode.setText("发送验证码")
                        it.btnSendCode.setAfterColor(UIUtilsSl.getColor(R.color.main))
                        it.btnSendCode.setTimeUnit("秒后重发")
                        // tvNext starts disabled; FindPwdNameLambda and FindPwdYzmLambda get the
                        // binding and run after edits to the two fields.
                        it.tvNext.isEnabled = false
                        it.etName.addTextChangedListener(PhoneTextWatcher(it.etName))
                        it.etName.textAfterChange = FindPwdNameLambda(it)
                        it.etYzm.textAfterChange = FindPwdYzmLambda(it)

                        it.btnSendCode.setOnClickListener { _ ->
                            val txt = it.etName.text.toString().trimAll()
                            if (txt.isPhoneValid(true)) {
                                // 发送验证码
                                (owner.activity!!.mViewModel as AuthPhoneViewModel).verifyTokenM.value = null
                                alicomFusionVerifyCodeView.verifyCodeBtnClick(txt)
                                // The target number is written into tvMakeUser at send time, so it
                                // shows the number actually sent, not later edits.
                                it.tvMakeUser.text = "您要修改的账号为\n“${txt}”"
                                it.btnSendCode.startTimer()
                            }
                        }
                        it.ivBack1.setOnClickListener { _ -> owner.uiFinish(false) }
                        // Unlike the first branch's back button, this one also clears both
                        // password fields and tvErrMsg2, so step one is shown again with no
                        // leftover input.
                        it.ivBack2.setOnClickListener { _ ->
                            // 重置数据，返回第一步骤
                            it.rl2.visibility = View.GONE
                            it.rl1.visibility = View.VISIBLE
                            it.etPwdNew.setText("")
                            it.etPwd.setText("")
                            it.tvErrMsg2.text = ""
                        }
                        // tvErrMsg1 is hidden before each submit so an error from an earlier try
                        // is not left on screen.
                        it.tvNext.setOnClickListener { _ ->
                            it.tvErrMsg1.visibility = View.GONE
                            (owner.activity!!.mViewModel as AuthPhoneViewModel).verifyTokenM.value = null
                            alicomFusionVerifyCodeView.submitVerifyCodeBtnClick(
                                it.etName.text.toString().trimAll(),
                                it.etYzm.text.toString(),
                            )
                        }
                        it.etPwdNew.addKeyboardListener(it.root)
                        it.etPwd.addKeyboardListener(it.root)
                        // tvOk starts disabled; its two lambdas take the owner rather than the
                        // binding.
                        it.tvOk.isEnabled = false
                        it.etPwdNew.textAfterChange = FindPwdEnableNextLambdaA(owner)
                        it.etPwd.textAfterChange = FindPwdEnableNextLambdaB(owner)
                    }
                }
            }
            "100005" -> {
                // 添加页面布局
                alicomFusionVerifyCodeView.rootRl.removeAllViews()
                // The same flow as the PersonManageActivity path in the previous branch, but
                // without the activity check: the stored mobile is used, the code is sent at once,
                // and the same password and code checks run.
                owner.changePwdBinding = LayoutChangePwdBinding.inflate(owner.activity!!.layoutInflater)
                owner.changePwdBinding?.let {
                    alicomFusionVerifyCodeView.rootRl.addView(it.root)
                    // 登录的手机号
                    val phoneNumber = UserUtils.getUserInfo()?.mobile
                    // An empty or missing mobile gives the toast in the else branch and leaves the
                    // layout without listeners.
                    if (!phoneNumber.isNullOrEmpty()) {
                        // 发送验证码
                        alicomFusionVerifyCodeView.verifyCodeBtnClick(phoneNumber)
                        it.btnSendCode.setTimeUnit("重新发送(%ss)")
                        it.btnSendCode.setAfterText("重新发送")
                        it.btnSendCode.startTimer()
                        // 重新发送
                        it.btnSendCode.setOnClickListener { _ ->
                            // 发送验证码
                            alicomFusionVerifyCodeView.verifyCodeBtnClick(phoneNumber)
                            it.btnSendCode.startTimer()
                        }
                        // 返回
                        it.ivBack.setOnClickListener { _ -> owner.uiFinish() }
                        // 提交
                        it.dstSubmit.setOnClickListener { _ ->
                            if (it.etNewPwd.text.toString().length < 8) {
                                // 8 characters is the minimum; the check is on length alone, and
                                // the code check below runs only after it passes.
                                UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "请输入新密码为8位以上英文或数字组合")
                                return@setOnClickListener
                            }
                            val verifyCode = it.etCode.text.toString()
                            if (verifyCode.isEmpty()) {
                                UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "验证码不能为空")
                                return@setOnClickListener
                            }
                            alicomFusionVerifyCodeView.submitVerifyCodeBtnClick(
                                phoneNumber,
                                verifyCode,
                            )
                        }
                        it.etNewPwd.addKeyboardListener(it.root)
                    } else {
                        UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "登录无手机号信息")
                    }
                }
            }

        }
    }

}
