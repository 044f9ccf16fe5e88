/*
 * Sets up the custom views of the layout-3 phone auth page once they are created. It scales the
 * logo and bottom-row margins by b and sends the back, password, SMS and WeChat taps to the
 * PhoneAuthUICallBack.
 */
package com.valvoza.bbsc.help.authphone

import android.view.View
import android.widget.RelativeLayout
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.valvoza.bbsc.R
import kotlin.jvm.internal.Ref
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 布局3的授权视图代理对象
 */
class ConfigAuthPage3Delegate(
    private val b: Float,
    private val back: PhoneAuthUICallBack,
    private val isCheck:Ref.BooleanRef
) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {
        //logo
        val mLogoParams =
            findViewById<View>(R.id.iv_logo).layoutParams as RelativeLayout.LayoutParams
        // The size is 127.getDp() times b, truncated toward zero: if getDp gives 381 and b is 0.9,
        // 342.9 becomes a 342 top margin.
        mLogoParams.topMargin = (127.getDp() * b).toInt()

        val mSwitchAccParams =
            findViewById<View>(R.id.ll_other).layoutParams as RelativeLayout.LayoutParams
        mSwitchAccParams.bottomMargin = (103.getDp() * b).toInt()

        //回退
        findViewById<View>(R.id.iv_back).setOnClickListener {
            back.uiFinish()
        }
        //密码登录
        findViewById<View>(R.id.ll_nomorl_login).setOnClickListener {
            back.uiFinish(false)
        }
        //短信登录
        findViewById<View>(R.id.ll_message_login).setOnClickListener {
            back.msgLogin()
        }
        //微信登录
        findViewById<View>(R.id.ll_weixin_login).setOnClickListener {
            // isCheck is a shared BooleanRef, so the agreement state is read at tap time; while it
            // is false only a toast shows.
            if(!isCheck.element) {
                UIUtilsSl.showToastSafeM(back.activity!!.mViewModel,"您还未同意隐私协议")
                return@setOnClickListener
            }
            // Only the confirm callback starts wxLogin. It needs a current activity and a non-null
            // back.activity, or !! throws.
            showMsgTC(ActivityLifecycleHelper.getLatestActivity()!!, null, {
                back.activity!!.mViewModel.wxLogin()
                null
            }, "「${PackageUtils.getAppName()}」想要打开微信您是否同意？")
        }
    }

}
