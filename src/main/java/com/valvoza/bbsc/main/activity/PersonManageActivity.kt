/*
 * Lets a logged-in user manage the account: it shows the mobile number, and handles log-out, phone
 * verification, the account-cancellation prompt and binding or unbinding WeChat. Each action goes
 * through a confirmation dialog from showMsgTC, and the returned dialog is kept in that action's
 * own field. Results come back through LiveData observed from PersonManageViewModel (error
 * messages and bind state) and through a LiveEventBus event that carries the WeChat authorization
 * code to wxBinding. onResume runs initAutoLogin again once the view model's callback has set
 * isDestoryBusuness.
 */
package com.valvoza.bbsc.main.activity

import android.view.Gravity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.isLoginTo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.valvoza.bbsc.bean.AppMsgNum
import com.valvoza.bbsc.databinding.ActivityPersonManageBinding
import com.valvoza.bbsc.help.authphone.AuthPhoneViewModel
import com.valvoza.bbsc.help.authphone.startPhoneAuto
import com.valvoza.bbsc.viewmodel.PersonManageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog

class PersonManageActivity : BaseMVVMActivity<PersonManageViewModel, ActivityPersonManageBinding>() {
    companion object {
        fun goHere() {
            // When isLoginTo() returns false, the method returns and the screen is not started.
            if (!isLoginTo()) return
            UIUtilsSl.startActivity(PersonManageActivity::class.java)
        }
    }

    override val binding: ActivityPersonManageBinding by lazy {
        ActivityPersonManageBinding.inflate(layoutInflater)
    }
    override val mViewModel: PersonManageViewModel by viewModel()
    /**
     * Each dialog field holds the value from the last showMsgTC call and is passed back into the
     * next call for the same action.
     */
    private var loginOutTc: BaseMessageDialog? = null
    private var sendTc: BaseMessageDialog? = null
    private var zxTc: BaseMessageDialog? = null
    private var jbTc: BaseMessageDialog? = null
    private var bdTc: BaseMessageDialog? = null

    override fun initView() {
        super.initView()
        mViewModel.initAutoLogin()
        binding.dvZhgl.dealerText = UserUtils.getUserInfo()?.mobile
        binding.llLoginOut.setOnClickListener {
            loginOutTc = mContext.showMsgTC(loginOutTc, { s ->
                mViewModel.launch {
                    UserUtils.exitUserSnyc()
                    withContext(Dispatchers.Main){
                        // Listeners of "login_state" get false, and MainActivity's message and
                        // cart counters are reset to empty values before the screen is left.
                        LiveEventBus.get("login_state", Boolean::class.java).post(false)
                        MainActivity.mainActivity?.mViewModel?.apply {
                            msgNumM.value = AppMsgNum()
                            cartNumM.value = 0
                        }
                        ActivityLifecycleHelper.killActivityElseClass(MainActivity::class.java)
                        // Order matters: other activities are cleared first, then after 100 ms
                        // MainActivity shows the person tab, and only then does this screen
                        // finish.
                        delay(100)
                        MainActivity.mainActivity?.showPerson()
                        finish()
                    }
                }
            }, "确定退出当前账号吗？")
        }
        binding.dvShdz.setOnClickListener {
            // If there is no user or no mobile number, the tap does nothing.
            UserUtils.getUserInfo()?.mobile?.let { it2 ->
                sendTc = mContext.showMsgTC(sendTc, { s ->
                    (mContext as BaseMVVMActivity<AuthPhoneViewModel, *>).startPhoneAuto("100003")
                }, "将给手机" + UIUtilsSl.hidePhoneText(it2) + "\n发送验证码").setTitleGravity(Gravity.CENTER)
            }
        }
        binding.dvZxzh.setOnClickListener {
            zxTc = mContext.showMsgTC(zxTc, { s ->
               UIUtilsSl.getContext().toLogin(this@PersonManageActivity)
            }, "注销后我们将无法恢复您的账户？")
        }

        binding.dvWxbd.setOnClickListener {
            // A user with is_bind_wx equal to 1 gets the unbind prompt. Any other value, or no
            // user, falls through to the bind prompt.
            if (UserUtils.getUserInfo()?.is_bind_wx == 1) {
                jbTc =
                    mContext.showMsgTC(jbTc, { s -> mViewModel.removeWxBinding() }, "确定解除微信绑定吗？")
                        .setTitleGravity(Gravity.LEFT)
                return@setOnClickListener
            }
            bdTc = mContext.showMsgTC(bdTc, { s ->
                if (!UIUtilsSl.getContext().getApi().isWXAppInstalled) {
                    showToast("请先安装微信应用")
                    return@showMsgTC null
                }
                // This is a WeChat SDK auth request. The code that comes back reaches this screen
                // through the "notify_wx_binding_code" event.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "绑定"
                UIUtilsSl.getContext().getApi().sendReq(req)
            }, "确定授权绑定微信吗？")

        }
    }

    override fun initListener() {
        super.initListener()
        mViewModel.errTcMsgM.observe(this) {
            it?.apply {
                // The error dialog shows the message with a single confirm button, because the
                // cancel button is hidden, and the confirm callback is empty.
                mContext.showMsgTC(null, {

                }, this, "好的，我知道了").setCancelGone(true)
            }
        }
        mViewModel.bindWxM.observe(this) {
            // Only the value 1 shows the bound label. Any other value shows the not-authorized
            // label.
            binding.dvWxbd.dealerText = if (it == 1) "已绑定" else "未授权"
        }
        LiveEventBus.get("notify_wx_binding_code", String::class.java).observe(this) {
            mViewModel.wxBinding(it!!)
        }

    }

    override fun onResume() {
        super.onResume()
        LogUtils.d("我onResume")
        // The flag is cleared before initAutoLogin runs again, so each time the flag is set it
        // causes only one reload.
        if (mViewModel.currentUiCallBack?.isDestoryBusuness == true) {
            mViewModel.currentUiCallBack?.isDestoryBusuness = false
            mViewModel.initAutoLogin()
        }
    }

}
