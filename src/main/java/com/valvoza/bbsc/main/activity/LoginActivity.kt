/*
 * Runs the login screen: it shows a loading layout, starts auto login through LoginViewModel and,
 * unless the intent hides it, a phone-auth flow whose callback or a 3-second watchdog reveals the
 * form. The account form enables its button only when both fields are non-blank, restores the
 * saved name and password, and saves them again on each attempt. Account and WeChat login both
 * need the agreement checkbox. WeChat login is two steps: a confirm dialog calls wxLogin, then a
 * code arriving on the "notify_wx_login_code" bus event goes to loginWx. Failures tagged
 * "LoginActivity" show inline instead of as an error page.
 */
package com.valvoza.bbsc.main.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.SPUtils
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.R
import com.valvoza.bbsc.help.authphone.AuthPhoneViewModel
import com.valvoza.bbsc.help.authphone.startPhoneAuto
import com.valvoza.bbsc.help.authphone.stopPhoneAuto
import com.valvoza.bbsc.viewmodel.LoginViewModel
import com.valvoza.uilibrary.databinding.ActivityLoginBinding
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.MyClickSpan
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class LoginActivity : BaseMVVMActivity<LoginViewModel, ActivityLoginBinding>(),
    MultiplesStatusViewInterface {
    override val mViewModel: LoginViewModel by viewModel()
    override val binding: ActivityLoginBinding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    override fun initListener() {
        super.initListener()
        // When isWxBangPhoneM turns true, auto login re-runs only if the callback's
        // isDestoryBusuness flag is set, and the flag is cleared first so it fires once per set.
        // Phone auth then starts with "100004", and its callback clears loading after 1.5 s.
        mViewModel.isWxBangPhoneM.observe(this) {
            if (it) {
                if (mViewModel.currentUiCallBack?.isDestoryBusuness == true) {
                    mViewModel.currentUiCallBack?.isDestoryBusuness = false
                    mViewModel.initAutoLogin()
                }
                (mContext as BaseMVVMActivity<AuthPhoneViewModel, *>).startPhoneAuto("100004") {
                    mViewModel.launch {
                        delay(1500)
                        mViewModel.loadState.value = LoadState.Success()
                    }
                }
            }
        }

    }

    override val canBackMain = true
    override fun onResume() {
        super.onResume()
        LogUtils.d("我onResume")
        // Same check as in the observer above: returning to the screen re-runs initAutoLogin once
        // per time the flag was set.
        if (mViewModel.currentUiCallBack?.isDestoryBusuness == true) {
            mViewModel.currentUiCallBack?.isDestoryBusuness = false
            mViewModel.initAutoLogin()
        }

    }

    override fun initView() {
        super.initView()
        LogUtils.d("LoginActivity,startPhoneAuto0")
        // Loading is set first, and every branch below ends by setting Success, which reveals the
        // form.
        mViewModel.loadState.value = LoadState.Loading()
        mViewModel.initAutoLogin()
        if (!isHidePhoneAuth) {
            (mContext as BaseMVVMActivity<AuthPhoneViewModel, *>).startPhoneAuto {
                isPhoneAuthViewSuccess = true
                mViewModel.launch {
                    delay(1500)
                    mViewModel.loadState.value = LoadState.Success()
                }
            }
            // If the callback has not fired within 3000 ms, the form is shown and phone auth is
            // stopped. If the callback fires at 2 s, the flag is already true, so this does
            // nothing and loading clears at 3.5 s from the callback's own delay.
            mViewModel.launch {
                delay(3000)
                if (!isPhoneAuthViewSuccess) {
                    mViewModel.loadState.value = LoadState.Success()
                    (mContext as BaseMVVMActivity<AuthPhoneViewModel, *>).stopPhoneAuto()
                }
            }
        } else {
            mViewModel.loadState.value = LoadState.Success()
        }

        // Each listener below re-enables the button only when its new text and the other field's
        // current text are both non-blank.
        binding.tvLogin.isEnabled = false // 控制登录
        binding.etName.addKeyboardListener(binding.root)
        binding.etName.textAfterChange = {
            binding.tvLogin.isEnabled =
                !it.isNullOrBlank() && !binding.etPwd.text.isNullOrBlank()
        }
        binding.etPwd.addKeyboardListener(binding.root)
        binding.etPwd.textAfterChange = {
            binding.tvLogin.isEnabled =
                !it.isNullOrBlank() && !binding.etName.text.isNullOrBlank()
        }
        // Both fields are read with an empty default, so nothing stored leaves them blank. The
        // values come from the saves made on each login tap.
        SPUtils.getData("LoginName", "") {
            binding.etName.setText(it)
        }
        SPUtils.getData("LoginPwd", "") {
            binding.etPwd.setText(it)
        }

        // 设置协议文字的点击事件
        initXieYi(binding.tvXy)

        /**
         * 登录 login
         */
        binding.tvLogin.setOnClickListener {
            //如果软键盘打开，则先关闭
            UIUtilsSl.closeWindowKeyBoard()
            // Any earlier inline error from showError is hidden before a new attempt.
            binding.tvErrMsg.isVisible = false
            // Without the agreement ticked, nothing is saved and no request is sent.
            if (!binding.cbXy.isChecked) {
                showToast("您还未同意隐私协议")
                return@setOnClickListener
            }
            // Credentials are stored before the request, so they persist even if login fails. A
            // storage exception is only printed, and login still proceeds.
            try {
                SPUtils.putData("LoginName", binding.etName.text.toString())
                SPUtils.putData("LoginPwd", binding.etPwd.text.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mViewModel.login(it, binding.etName.text.toString(), binding.etPwd.text.toString())
        }

        binding.tvLoginForgetPassword.setOnClickListener {
            (mContext as BaseMVVMActivity<AuthPhoneViewModel, *>).startPhoneAuto("100003")
        }
        binding.llQuickLogin.setOnClickListener {
            (mContext as BaseMVVMActivity<AuthPhoneViewModel, *>).startPhoneAuto("100001")
        }
        //微信登录/注册
        //弹框引导用户
        binding.llWxLogin.setOnClickListener{
            // WeChat login needs the same agreement check as account login.
            if (!binding.cbXy.isChecked) {
                showToast("您还未同意隐私协议")
                return@setOnClickListener
            }
            // Only the dialog's confirm callback calls wxLogin. The result code comes back later
            // through the bus event observed below.
            mContext.showMsgTC(
                null,
                {
                    //隐私协议没有问题，可以正式调起微信操作了
                    mViewModel.wxLogin()
                    null
                },
                "「${PackageUtils.getAppName()}」想要打开微信您是否同意？"
            )
        }
        //微信登录
        LiveEventBus.get("notify_wx_login_code", String::class.java).observe(this) { code ->
            mViewModel.loginWx(code)
        }
    }
    /**
     * Written by the phone-auth callback and read by the 3-second watchdog in initView.
     */
    var isPhoneAuthViewSuccess = false
    /**
     * Filled from the extra that goHere puts in the bundle; the default false means phone auth
     * runs.
     */
    val isHidePhoneAuth: Boolean by lazy { intent.getBooleanExtra("isHidePhoneAuth", false) }
    private var exitTime = 0L

    override val multiplesStatusView: LoadingLayout
        get() = binding.multipleStatusView

    override fun onRefresh() {

    }


    override fun showError(msg: LoadState.Fail) {
        // A failed login keeps the form: its message shows under the password, not as the error page.
        if (msg.tag != "LoginActivity") super.showError(msg)
        else if (msg.msg.isNotBlank()) {
            // A blank message under the activity's own tag shows nothing and leaves the form as it
            // was.
            binding.tvErrMsg.isVisible = true
            binding.tvErrMsg.text = msg.msg
        }

    }

    /**
     * 初始化协议相关
     */
    private fun initXieYi(textView: TextView) {
        // Spans are placed by searching the view's current text. A phrase that is missing (indexOf
        // returns -1) gets no span, and only its first occurrence is linked.
        val hintStr = textView.text.toString()
        val span = SpannableString(hintStr)
        val jj1 = "《用户协议》"
        val split1 = hintStr.indexOf(jj1)
        if (split1 != -1) {
            // The span runs from the match start to start plus phrase length, so a 6-character
            // phrase found at index 10 covers 10 to 16, end exclusive.
            span.setSpan(
                MyClickSpan(
                    null, R.color.main, false,
                    object : BaseCallBack {
                        override fun onCallBack(obj: Any?) {
                            AppShowWebActivity.goHere("8","用户协议")
                        }
                    }
                ), split1, split1 + jj1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val jj2 = "《隐私保护指引》"
        val split2 = hintStr.indexOf(jj2)
        if (split2 != -1) {
            span.setSpan(
                MyClickSpan(
                    null, R.color.main, false,
                    object : BaseCallBack {
                        override fun onCallBack(obj: Any?) {
                            AppShowWebActivity.goHere("9","隐私政策")
                        }
                    }
                ), split2, split2 + jj2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = span
        // 设置高亮色，即点击超链接后显示出来的背景色
        textView.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the click spans receive no taps. The transparent highlight
        // set above hides the pressed background.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        fun goHere(isHidePhoneAuth: Boolean = false) {
            LogUtils.d("LoginActivity,goHere")
            // The current user is logged out before the login screen opens.
            UserUtils.exitUserSnyc()
            UIUtilsSl.startActivity(
                LoginActivity::class.java,
                Bundle().apply { putBoolean("isHidePhoneAuth", isHidePhoneAuth) })
        }
    }
}
