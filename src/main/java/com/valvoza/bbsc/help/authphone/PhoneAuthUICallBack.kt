/*
 * Implements the fusion auth SDK's UI callback for phone-number login, password recovery, password
 * change and phone binding. When the SDK asks for the one-click page, configAuthPage fills the SDK
 * builder with a layout, privacy and dialog settings chosen by isDialog, while the other SDK hooks
 * pass work to the host activity's view model through launch blocks. getVerifyToken routes a
 * verify token by template id to a request that uses whichever view binding is currently set. The
 * bindings, the countdown timer and smsResultDo are shared mutable state assigned from outside,
 * and uiFinish should come last, since it clears them, destroys the SDK business object and may
 * finish the activity.
 */
package com.valvoza.bbsc.help.authphone

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack
import com.alicom.fusion.auth.config.AlicomFusionSceneUtil
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.error.AlicomFusionEventUtil
import com.alicom.fusion.auth.numberauth.FusionNumberAuthActivity
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.alicom.fusion.auth.numberauth.NumberAuthUtil
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.setShopFonntsNumBold
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.PersonManageActivity
import com.valvoza.bbsc.viewmodel.LoginViewModel
import com.valvoza.uilibrary.databinding.LayoutChangePwdBinding
import com.valvoza.uilibrary.databinding.LayoutFindPwdBinding
import com.valvoza.uilibrary.databinding.LayoutPhoneAuthBinding
import com.valvoza.uilibrary.databinding.LayoutSmsLoginBinding
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.baseall.extensions.getPx
import tools.shenle.slbaseandroid.baseall.extensions.toColor
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.MyClickSpan
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * The activity is nullable and uiFinish can set it to null, so every method here that dereferences
 * it with !! must run before a finishing uiFinish call; isDialog picks the bottom-dialog layout
 * and fixed offsets over the full-screen layout with scaled offsets, and okCallback is invoked
 * with null each time the SDK shows one of the custom pages.
 */
class PhoneAuthUICallBack(
    var activity: BaseMVVMActivity<AuthPhoneViewModel, *>?,
    val isDialog: Boolean,
    var okCallback: ((AlicomFusionEvent?) -> Unit)? = null
) : AlicomFusionAuthUICallBack {


    //变量（判断editText哪按键了delete）
    var keyEndTime: Long = 0
    /**
     * Set to true by uiFinish just before the SDK business object in the view model is destroyed.
     */
    var isDestoryBusuness = false

    /**
     * Assigned from outside; uiFinish cancels and clears it so no later tick touches views whose
     * bindings were released.
     */
    var mc: MyCountTimeLogin? = null

    /**
     * Receives the joined verification code from getResult once every input box is filled; while
     * null, a completed code is dropped.
     */
    var smsResultDo: ((String) -> Unit)? = null

    //短信登录的ui
    var smsLoginBinding: LayoutSmsLoginBinding? = null

    //找回密码的ui
    var findPwdBinding: LayoutFindPwdBinding? = null

    //修改密码的ui
    var changePwdBinding: LayoutChangePwdBinding? = null

    //第一次一键登录的更换绑定手机的ui
    var phoneAuthBinding: LayoutPhoneAuthBinding? = null

    /**
     * Runs in a fixed order: register the click listener, remove earlier configs, add the cancel
     * view, add the layout for the current mode, then build the SDK page. isCheck is one box
     * shared by the listener, the layout delegates and the builder, so a checkbox change seen by
     * the listener is visible to the login buttons.
     */
    private fun configAuthPage(mPhoneNumberAuthHelper: FusionNumberAuthModel) {
        // 协议勾选状态，与授权页布局代理共享
        val isCheck = Ref.BooleanRef()
        // A null or blank jsonStr yields null, while malformed JSON yields an empty object; with
        // the empty object the checkbox event reads optBoolean("isChecked") as false, so a bad
        // payload unchecks the shared state.
        mPhoneNumberAuthHelper
            .setUiClickListener { code, context, jsonStr ->
                var jsonObject: JSONObject? = try {
                    if (null != jsonStr && !jsonStr.isBlank()) {
                        JSONObject(jsonStr)
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    JSONObject()
                }
                // The back-button events close through uiFinish() with its default needFinish of
                // true, so on a login view model they also finish the host activity; the
                // switch-method event only logs.
                when (code) {
                    "700000" -> {
                        LogUtils.d("点击了授权页默认返回按钮")
                        uiFinish()
                    }
                    "700001" -> {
                        LogUtils.d("点击了授权页默认切换其他登录方式")

                    }
                    "700003" -> {
                        // Copying the flag into isCheck is what lets the WeChat button in the
                        // dialog layout refuse to proceed while the box is unchecked.
                        if (null != jsonObject) {
                            val isCheckedNow = jsonObject.optBoolean("isChecked")
                            LogUtils.d("checkbox状态变为$isCheckedNow")
                            isCheck.element = isCheckedNow
                        }
                    }
                    "700004" -> {
                        LogUtils.d(
                            "点击协议，name: " + jsonObject!!.optString("name") + ", url: " + jsonObject.optString(
                                "url"))
                    }
                    "700010" -> {
                        LogUtils.d("用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制")
                        uiFinish()
                    }
                    "700011" -> {
                        LogUtils.d("用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制")
                        uiFinish()
                    }
                }
            }
        // All four kinds of registered config are removed first, so calling this again for a new
        // page does not stack a second cancel view or layout on top of the previous ones.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig()
        mPhoneNumberAuthHelper.removePrivacyAuthRegisterViewConfig()
        mPhoneNumberAuthHelper.removePrivacyRegisterXmlConfig()
        // Only API level 26 gets a different orientation value; every other level uses sensor
        // portrait.
        val orientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) 3 else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        val privacyOffsetY_B = 26
        // Built on the most recent activity, which must exist at this point or the !! throws.
        val authRegisterViewConfig = AuthRegisterViewConfig.Builder()
            .setView(initCancelView(ActivityLifecycleHelper.getLatestActivity()!!, mPhoneNumberAuthHelper)).setRootViewId(2)
            .build()
        mPhoneNumberAuthHelper.addPrivacyAuthRegistViewConfig("cancel_dialog", authRegisterViewConfig)
        // Ratio of screen height to 800 dp, used to scale the full-screen offsets. For example,
        // with a 2400-pixel screen and 800.getDp() giving 1600, scale is 1.5, so the number field
        // sits at 462, the slogan at 498, the login button at 534 and the privacy text at 60 from
        // the bottom.
        var scale:Float = UIUtilsSl.getScreenHeight().toFloat() / 800.getDp();
        // In dialog mode, the close and normal-login buttons call uiFinish(false), which tears
        // down the SDK page without finishing the host activity.
        if (isDialog) {
            mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.tc_phone_auto_login, object : AbstractPnsViewDelegate() {
                    override fun onViewCreated(view: View) {
                        findViewById<View>(R.id.iv_close).setOnClickListener { v -> uiFinish(false) }
                        findViewById<View>(R.id.ll_nomorl_login).setOnClickListener { v -> uiFinish(false) }
                        findViewById<View>(R.id.ll_message_login).setOnClickListener { v -> msgLogin() }
                        // WeChat login is blocked with a toast through the view model until the
                        // shared checkbox state is true; only then is the confirmation dialog
                        // shown on the latest activity.
                        findViewById<View>(R.id.ll_weixin_login).setOnClickListener { v ->
                            if (!isCheck.element) {
                                activity!!.mViewModel.showToastStrM.value = "您还未同意隐私协议"
                                return@setOnClickListener
                            } else {
                                showMsgTC(ActivityLifecycleHelper.getLatestActivity()!!,
                                    title = null,
                                    okListener = WxLoginCallback(this@PhoneAuthUICallBack),
                                    msg = "「${PackageUtils.getAppName()}」想要打开微信您是否同意？")
                            }
                        }
                    }
                })
                .build())
        } else {
            // The full-screen layout delegate gets the scale, this callback and the shared
            // checkbox state, so it can position its views and react to the same agreement flag.
            mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_phone_auto_login, ConfigAuthPage3Delegate(scale,this,isCheck))
                .build())
        }

        // setPrivacyState reads isCheck at build time; since the BooleanRef was just created, the
        // checkbox starts unchecked on every configuration. Dialog mode uses fixed offsets and a
        // 400 height, while full-screen mode passes -1 and offsets derived from scale. The privacy
        // alert is the screen width minus 80 dp, and each alert button is half that width.
        mPhoneNumberAuthHelper.builder
            .setPrivacyBefore("同意")
            .setAppPrivacyOne("《隐私保护指引》", "app://app_tips")
            .setAppPrivacyTwo("《用户协议》", "app://user_tips")
            .setAppPrivacyColor(UIUtilsSl.getColor(R.color.text_color_1), UIUtilsSl.getColor(R.color.main))
            .setStatusBarColor(Color.TRANSPARENT)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .setNavReturnHidden(true)
            .setNavHidden(true)
            .setLogoHidden(true)
            .setSwitchAccHidden(true)
            .setProtocolAction("com.fusion.auth")
            .setPackageName(PackageUtils.getPackageName())
            .setDialogBottom(isDialog)
            .setDialogHeight(if (isDialog) 400 else -1)
            .setPrivacyState(isCheck.element)
            .setLogBtnToastHidden(true)
            .setSloganHidden(false)
            .setSloganTextColor(UIUtilsSl.getColor(R.color.text_color_12))
            .setSloganTextSizeDp(12)
            .setSloganOffsetY(if (isDialog) 73 else (308 * scale).toInt() + 36)
            .setNumFieldOffsetY(if (isDialog) 35 else (308 * scale).toInt())
            .setNumberSizeDp(24)
            .setNumberColor(UIUtilsSl.getColor(R.color.text_color_1))
            .setNumberTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setNumberFieldOffsetX(-2)
            .setLogBtnText("一键登录/注册")
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSizeDp(18)
            .setLogBtnHeight(50)
            .setLogBtnMarginLeftAndRight(29)
            .setLogBtnBackgroundPath("selector_main_r7")
            .setLogBtnOffsetY(if (isDialog) 107 else (308 * scale).toInt() + 72)
            .setProtocolGravity(Gravity.CENTER_VERTICAL)
            .setPrivacyTextSizeDp(12)
            .setPrivacyMargin(26)
            .setPrivacyOffsetY_B(if (!isDialog) (40 * scale).toInt() else privacyOffsetY_B)
            .setCheckedImgPath("check_yes")
            .setUncheckedImgPath("check_no")
            .setCheckboxHidden(false)
            .setAuthPageActIn(if (isDialog) "push_bottom_in" else "base_slide_right_in",
                if (isDialog) "push_bottom_out" else "base_slide_remain")
            .setAuthPageActOut(if (!isDialog) "base_slide_remain" else "push_bottom_out",
                if (!isDialog) "base_slide_right_in" else "push_bottom_in")
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setScreenOrientation(orientation)
            .setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertCloseBtnShow(false)
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertAlignment(Gravity.CENTER)
            .setTapPrivacyAlertMaskCloseAlert(false)
            .setPrivacyAlertMaskAlpha(0.1f)
            .setPrivacyAlertWidth((UIUtilsSl.getScreenWidth() - 80.getDp()).getPx())
            .setPrivacyAlertHeight(194)
            .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))
            .setPrivacyAlertTitleContent("服务协议和隐私保护指引")
            .setPrivacyAlertTitleTextSize(16)
            .setPrivacyAlertTitleColor(UIUtilsSl.getColor(R.color.text_color_1))
            .setPrivacyAlertContentTextSize(14)
            .setPrivacyAlertContentColor(UIUtilsSl.getColor(R.color.main))
            .setPrivacyAlertContentBaseColor(UIUtilsSl.getColor(R.color.text_color_1))
            .setPrivacyAlertContentHorizontalMargin(20)
            .setPrivacyAlertContentAlignment(Gravity.NO_GRAVITY or Gravity.LEFT)
            .setPrivacyAlertContentVerticalMargin(25)
            .setPrivacyAlertBtnTextColor(UIUtilsSl.getColor(R.color.white))
            .setPrivacyAlertBtnTextSize(14)
            .setPrivacyAlertBtnWidth((UIUtilsSl.getScreenWidth() - 80.getDp()).getPx() / 2)
            .setPrivacyAlertBtnHeigth(60)
            .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(UIUtilsSl.getContext(), R.drawable.gradient_main_h0_br10))
            .setPrivacyAlertBefore("进入下一步前，请先阅读")
            .setPrivacyAlertBtnContent("同意并继续")
            .setPrivacyAlertBtnGrivaty(intArrayOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT))
            .setPrivacyAlertBtnHorizontalMargin(0)
            .setPrivacyAlertBtnVerticalMargin(0)
            .setPrivacyAlertBtnGrivaty(intArrayOf(RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_RIGHT))
            .create()
    }

    /**
     * Reads the previous activity, not the latest, and acts only when it is the SDK's number-auth
     * activity. It then records an auth event carrying the current template id and that activity's
     * f value, and sets the scene flag for other-phone login before the call on that activity.
     */
    fun msgLogin() {
        val existingView = ActivityLifecycleHelper.previousActivity
        LogUtils.d("View=$existingView")
        if (existingView is FusionNumberAuthActivity) {
            val templatedId = NumberAuthUtil.getInstance().templatedId
            val f: String = existingView.f
            AlicomFusionEventUtil.createAuthEvent("410009", "使用其他手机号登录", templatedId, f)
            AlicomFusionSceneUtil.getInstance().setOtherPhoneLogin(true)
            existingView.a(false, true)
        }
    }


    /**
     * The page must be configured before the landscape full-screen and checked-scope settings are
     * applied; okCallback then tells the caller that the custom page is ready.
     */
    override fun onPhoneNumberVerifyUICustomView(templateId: String, nodeId: String, mPhoneNumberAuthHelper: FusionNumberAuthModel) {
        LogUtils.d("onPhoneNumberVerifyUICustomView,$templateId,$nodeId")
        configAuthPage(mPhoneNumberAuthHelper)
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true)
        mPhoneNumberAuthHelper.setExpandAuthPageCheckedScope(true)
        okCallback?.let { it(null) }
    }

    /**
     * Does nothing when the activity or its view model is already gone, for example after a
     * finishing uiFinish; otherwise the event is handled inside the view model's launch scope.
     */
    fun onAuthEvent(alicomFusionEvent: AlicomFusionEvent?) {
        val mViewModel = activity?.mViewModel
        mViewModel?.let {
            it.launch(block = AuthEventBlock(alicomFusionEvent, this))
        }
    }

    //获取三方认证成功返回的verifyToken
    fun getVerifyToken(verifyToken: String?, currentTemplatedId: String) {
        // Template ids other than the three handled here are ignored, and each branch does nothing
        // when its binding is null. For password recovery, a PersonManageActivity sends the
        // change-password request at once, while any other activity swaps rl1 for rl2 and sends
        // only when tvOk is tapped, using the token captured here.
        when (currentTemplatedId) {
            //忘记密码页面
            "100003" -> {
                if (UIUtilsSl.getActivity() is PersonManageActivity) {
                    changePwdBinding?.let {
                        //更改密码页面使用
                        UIUtilsSl.closeWindowKeyBoard()
                        // The progress view is shown before the request starts; the new password
                        // is read from etNewPwd at call time.
                        it.progressStep.visibility = View.VISIBLE
                        activity!!.mViewModel.changePwd(it.dstSubmit.binding.llSubmit,
                            verifyToken,
                            it.etNewPwd.text.toString(),
                            VerifyTokenChangePwdCallback(it, this@PhoneAuthUICallBack))
                    }

                } else {
                    findPwdBinding?.let {
                        it.rl2.visibility = View.VISIBLE
                        it.rl1.visibility = View.GONE
                        it.tvOk.setOnClickListener { v ->
                            //重置密码页面使用
                            UIUtilsSl.closeWindowKeyBoard()
                            it.progressStep.visibility = View.VISIBLE
                            // The password is read when the button is tapped, not when the token
                            // arrives, so edits made after the swap are included.
                            activity!!.mViewModel.findPwd(v, verifyToken, it.etPwdNew.text.toString(), FindPwdVerifyCallback(it, this@PhoneAuthUICallBack))
                        }
                    }
                }
            }
            //第一次一键登录进行绑定手机号
            "100004" -> {
                // Binding uses only the token; the binding is passed to the callback along with
                // this instance.
                phoneAuthBinding?.let {
                    UIUtilsSl.closeWindowKeyBoard()
                    it.progressStep.visibility = View.VISIBLE
                    activity!!.mViewModel.bindPhone(verifyToken, VerifyTokenPhoneAuthCallback(it, this@PhoneAuthUICallBack))
                }
            }
            //为了安全更改密码
            "100005" -> {
                // Same request as the PersonManageActivity branch above, but with its own callback
                // type.
                changePwdBinding?.let {
                    UIUtilsSl.closeWindowKeyBoard()
                    it.progressStep.visibility = View.VISIBLE
                    activity!!.mViewModel.changePwd(it.dstSubmit.binding.llSubmit,
                        verifyToken,
                        it.etNewPwd.text.toString(),
                        VerifyTokenChangePwdCallback4(it, this@PhoneAuthUICallBack))
                }
            }
        }
    }


    //短信验证码登录，手机号短信验证码
    override fun onSMSCodeVerifyUICustomView(templateId: String, nodeId: String, isAutoInput: Boolean, alicomFusionVerifyCodeView: AlicomFusionVerifyCodeView) {
        LogUtils.d("onSMSCodeVerifyUICustomView,$templateId,$nodeId")
        // Runs the code-verification setup in the view model's scope; the activity must still be
        // set, since this dereferences it with !!.
        activity!!.mViewModel.launch(block = SmsCodeVerifyBlock(templateId, alicomFusionVerifyCodeView, this))
        okCallback?.let { it(null) }
    }

    /**
     * tvOk is enabled only when both fields are non-blank and equal, and the mismatch message
     * shows only when both are non-blank and differ. For example, "abc" and "abd" disable the
     * button and show the message, while "abc" and "" disable it silently.
     */
    fun isEnableNext() {
        findPwdBinding?.let {
            it.tvOk.isEnabled = it.etPwd.text != null && it.etPwd.text!!.isNotBlank() && it.etPwdNew.text != null && it.etPwdNew.text!!.isNotBlank() && it.etPwd.text.toString() == it.etPwdNew.text.toString()
            val str = if (it.etPwd.text != null && it.etPwd.text!!.isNotBlank()
                && it.etPwdNew.text != null && it.etPwdNew.text!!.isNotBlank()
                && it.etPwd.text.toString() != it.etPwdNew.text.toString()) {
                "您两次输入的密码不一致，请重新输入！"
            } else {
                ""
            }
            it.tvErrMsg2.visibility = if (str.isNotBlank()) View.VISIBLE else View.GONE
            it.tvErrMsg2.text = str
        }
    }

    /**
     * The return image closes the SDK page with uiFinish(false), leaving the host activity open.
     */
    override fun onSMSSendVerifyUICustomView(templateId: String, nodeId: String, view: AlicomFusionUpSMSView, receivePhoneNumber: String, verifyCode: String) {
        okCallback?.let { it(null) }
        view.returnImg.setOnClickListener { v: View -> uiFinish(false) }
        LogUtils.d("onSMSSendVerifyUICustomView,$templateId,$nodeId")
    }

    /**
     * Each tick hides vRe and shows the whole seconds left, truncated by integer division; for
     * example, 59400 ms shows 59. onFinish restores vRe and hides the counter.
     */
    class MyCountTimeLogin(millisInFuture: Long, countDownInterval: Long, private val vRe: View, private val tv_code_date: TextView) : CountDownTimer(millisInFuture, countDownInterval) {
        //计时过程
        override fun onTick(l: Long) {
            vRe.visibility = View.GONE
            tv_code_date.visibility = View.VISIBLE
            tv_code_date.text = (l / 1000).toString() + "秒后重试"
        }

        //计时完毕时触发
        override fun onFinish() {
            vRe.visibility = View.VISIBLE
            tv_code_date.visibility = View.GONE
        }

    }

    //编辑框绑定数据
    private fun focus(ll_input: LinearLayout, mEtNumberYzm: Int) {
        //输验证码
        var id = ""
        // Walks the boxes in order, joining their text. The first empty box gets the cursor, the
        // unselected underline, focus and the keyboard, and the method returns there, so boxes
        // after it are not restyled. With boxes "1","2","3","4" the loop finishes with id "1234",
        // and since its length matches mEtNumberYzm the code goes to getResult.
        val childCount = ll_input.childCount
        for (i in 0 until childCount) {
            val childFocus = ll_input.getChildAt(i) as EditText
            id += childFocus.text
            if (childFocus.text.length < 1) {
                childFocus.isCursorVisible = true
                childFocus.setBackgroundResource(R.drawable.et_underline_unselected)
                childFocus.requestFocus()
                UIUtilsSl.openWindowKeyBoard(childFocus)
                return
            } else {
                childFocus.setBackgroundResource(R.drawable.et_underline_selected)
            }
        }
        val childFocus = ll_input.getChildAt(mEtNumberYzm - 1) as EditText
        if (childFocus.text.isNotEmpty() && id.length == mEtNumberYzm) {
            //全部输入完
            childFocus.isCursorVisible = false
            childFocus.requestFocus()
            UIUtilsSl.closeWindowKeyBoard(childFocus)
            getResult(id)
        }
    }

    /**
     * Forwards the joined code only when a consumer has been set.
     */
    private fun getResult(resultYzm: String) {
        smsResultDo?.let {
            it(resultYzm)
        }
    }


    //重置焦点,用于删除时
    private fun resetFocus(mEtNumber: Int, ll_input: LinearLayout) {
        // Moves focus to the first empty box among the first mEtNumber boxes and leaves focus
        // unchanged when all of them are filled.
        for (i in 0 until mEtNumber) {
            val childFocus = ll_input.getChildAt(i) as EditText
            if (childFocus.text.length < 1) {
                childFocus.requestFocus()
                break
            }
        }
    }


    /**
     * i is the box's position, and every box except the first gets a 21 dp left margin. The
     * watcher assumes four boxes, matching the focus(…, 4) call and the index < 3 check below.
     */
    private fun initEditText(i: Int): EditText {
        val child = EditText(activity)
        val fp = LinearLayout.LayoutParams(47.getDp(), LayoutParams.WRAP_CONTENT)
        child.textSize = 33f
        child.setTextColor(R.color.text_color_1.toColor())
        child.inputType = InputType.TYPE_CLASS_NUMBER
        child.setBackgroundResource(R.drawable.et_underline_unselected)
        if (i != 0) fp.leftMargin = 21.getDp()
        child.layoutParams = fp
        child.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Stops handling once smsLoginBinding or its input row is null, for example after
                // uiFinish has cleared the binding.
                val ll_input = if (smsLoginBinding == null || smsLoginBinding!!.llInput == null) return else smsLoginBinding!!.llInput!!
                // One character moves focus on or completes the code through focus.
                if (editable != null && editable.length == 1) {
                    focus(ll_input, 4)
                } else if (editable != null && editable.length == 2) {
                    //长度为2的情况说明设置了文本
                    val index = ll_input.indexOfChild(child)
                    // Two characters mean a digit was typed into a full box. For example, box 0
                    // holding "5" with "7" typed becomes "57": if box 1 is empty, box 0 keeps "5"
                    // and box 1 receives "7", which re-enters that box's watcher with length 1.
                    // Otherwise, or in the last box, the new digit replaces the old one.
                    if (index < 3) {
                        val next = ll_input.getChildAt(index + 1) as EditText
                        if (next.text.isEmpty()) {
                            val kept = editable[0].toString()
                            val typed = editable[1].toString()
                            child.setText(kept)
                            //如果现在不是最后一个验证码框直接跳下一个
                            next.requestFocus()
                            //数据实时展示到输入框
                            next.setText(typed)
                        } else {
                            child.requestFocus()
                            child.setText(editable[1].toString())
                        }
                    } else {
                        child.requestFocus()
                        child.setText(editable[1].toString())
                    }
                } else if (editable != null && editable.length == 4) {
                    val count = ll_input.childCount
                    for (j in 0 until count) {
                        val grandsonView = ll_input.getChildAt(j) as EditText
                        grandsonView.setText(editable[j].toString())
                    }
                }
            }
        })
        // Returning false lets the EditText still process the key itself. keyEndTime is shared by
        // all boxes, so a second delete within 100 ms is ignored; a press at 1000 ms followed by
        // one at 1050 ms acts only once. The first box is skipped.
        child.setOnKeyListener { _, i, _ ->
            if (i == KeyEvent.KEYCODE_DEL) {
                val ll_input: LinearLayout = if (smsLoginBinding == null || smsLoginBinding!!.llInput == null) return@setOnKeyListener false else smsLoginBinding!!.llInput!!
                //删除时的监听处理 监听别删多次
                val index = ll_input.indexOfChild(child)
                if (index > 0) {
                    val startTime = System.currentTimeMillis()
                    if (startTime - keyEndTime > 100) {
                        LogUtils.d("endTime=$keyEndTime,startTime=$startTime")
                        val previous = ll_input.getChildAt(index - 1) as EditText
                        // An empty box clears the box before it and moves focus back there; a
                        // filled box is cleared in place.
                        if (child.text.isEmpty()) { //如果当前框内容为空，清空上个框内容，显示光标
                            previous.setText("")
                            previous.isCursorVisible = true
                            previous.setBackgroundResource(R.drawable.et_underline_unselected)
                            previous.requestFocus()
                        } else { //当前框内容不为空，清空本框
                            child.setText("")
                            child.isCursorVisible = true
                            child.setBackgroundResource(R.drawable.et_underline_unselected)
                        }
                        keyEndTime = startTime
                    }
                }
            }
            return@setOnKeyListener false
        }
        child.gravity = Gravity.CENTER
        setShopFonntsNumBold(child)
        return child
    }

    /**
     * Creates boxes 0 to 3; if the binding or its row is null, the boxes are built but not added
     * anywhere. Only the first box is explicitly made focusable.
     */
    fun initEditTextYzm() {
        repeat(4) {
            val child = initEditText(it)
            smsLoginBinding?.llInput?.addView(child)
            if (it == 0) child.isFocusable = true
        }
    }

    /**
     * Finds each title in the existing text and makes it clickable; the end offsets 8 and 6 are
     * the character lengths of the two bracketed titles. A title that is absent gets no span.
     */
    fun initXieYi(tvXieyi: TextView) {
        // 隐私协议点击事件
        val str = tvXieyi.text.toString()
        val spannableString = SpannableString(str)
        val index1 = str.indexOf("《隐私保护指引》")
        if (index1 != -1) spannableString.setSpan(MyClickSpan("https://www.app.example//source/plugin/zywx/rpc/template/privacy.htm", R.color.main, false, PrivacyPolicyCallBack()),
            index1,
            index1 + 8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val index2 = str.indexOf("《用户协议》")
        if (index2 != -1) spannableString.setSpan(MyClickSpan("https://www.app.example//source/plugin/zywx/rpc/xieyi.htm", R.color.main, false, UserAgreementCallBack()),
            index2,
            index2 + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the click spans receive taps, and the transparent
        // highlight hides the tap background.
        tvXieyi.text = spannableString
        tvXieyi.highlightColor = Color.TRANSPARENT
        tvXieyi.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Runs in order: stop the send-code buttons, drop all bindings, cancel the timer, then destroy
     * the SDK business. Only when needFinish is true and the view model is a LoginViewModel does
     * it post true on "login_state", clear that view model's currentUiCallBack, finish the
     * activity and drop the reference. With needFinish false, the activity is kept.
     */
    fun uiFinish(needFinish: Boolean = true) {
        LogUtils.d("needFinish=$needFinish,activity=${activity?.javaClass?.name}")
        findPwdBinding?.btnSendCode?.onDestory()
        changePwdBinding?.btnSendCode?.onDestory()
        // The run block only assigns null when a binding exists, so these calls end the same as a
        // plain assignment to null.
        smsLoginBinding?.run {
            smsLoginBinding = null
        }
        findPwdBinding?.run {
            findPwdBinding = null
        }
        changePwdBinding?.run {
            changePwdBinding = null
        }
        phoneAuthBinding?.run {
            phoneAuthBinding = null
        }
        mc?.cancel()
        mc = null
        //销毁sdk
        isDestoryBusuness = true
        activity?.mViewModel?.mAlicomFusionBusiness?.destory()
        if (needFinish && activity?.mViewModel is LoginViewModel) {
            LiveEventBus.get("login_state", Boolean::class.javaPrimitiveType!!).post(true)
            (activity?.mViewModel as? LoginViewModel)?.currentUiCallBack = null
            activity?.finish()
            activity = null
        }
    }
}
