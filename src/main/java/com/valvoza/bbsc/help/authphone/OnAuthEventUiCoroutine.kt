/*
 * Reacts to an auth SDK event by its error code. On a send success it toasts, and for template
 * 100001 it swaps the SMS layout and starts the countdown. A send failure only toasts. A verify
 * failure writes an inline error on the find-password layout and toasts when changePwdBinding
 * exists. Must run on the main thread.
 */
package com.valvoza.bbsc.help.authphone

import android.annotation.SuppressLint
import android.view.View
import com.alicom.fusion.auth.error.AlicomFusionEvent
import tools.shenle.slbaseandroid.tool.UIUtilsSl

// 事件UI协程
@SuppressLint("SetTextI18n")
class OnAuthEventUiCoroutine(
    private val alicomFusionEvent: AlicomFusionEvent?,
    private val owner: PhoneAuthUICallBack
) {
    fun run() {
        // A null event gives a null code, which matches no branch, so nothing happens. Unlisted
        // codes are also ignored.
        val errorCode: String? = alicomFusionEvent?.errorCode
        when (errorCode) {
            "500007" -> {
                //发送验证码成功
                UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "验证码发送成功")
                val templatedId: String? = alicomFusionEvent?.templatedId
                if (templatedId == "100001") {
                    //发送验证码后根据返回的templatedId切换布局并开始倒计时
                    owner.smsLoginBinding?.apply {
                        // Shows rl2 and hides rl1. If mc is null, no countdown starts.
                        rl2.visibility = View.VISIBLE
                        rl1.visibility = View.GONE
                        owner.mc?.start()
                    }
                } else if (templatedId == "100004") {
                }
            }

            "500008" -> {
                //发送验证码失败
                UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "验证码发送失败")
            }
            "500012", "500014" -> {
                //验证验证码失败
                owner.findPwdBinding?.apply {
                    // For example, code 500014 gives the message plus 500014. The text is
                    // therefore never blank, and the check below always picks VISIBLE.
                    tvErrMsg1.text = "验证码输入错误！" + alicomFusionEvent?.errorCode
                    tvErrMsg1.visibility =
                        if ((tvErrMsg1.text).isNotBlank()) View.VISIBLE else View.GONE
                }
                if (owner.changePwdBinding != null) {
                    UIUtilsSl.showToastSafeM(owner.activity!!.mViewModel, "验证码输入错误")
                }
            }
        }
    }
}
