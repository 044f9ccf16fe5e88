/*
 * Resumes the fusion scene and saves the user, then branches on whether the phone is already bound
 * to WeChat.
 */
package com.valvoza.bbsc.help.authphone

import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.bean.UserBean
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.LogUtils

class WxBoundTask(private val model: AuthPhoneViewModel, private val bean: UserBean, private val token: String, private val templatedId:String){

    suspend fun run(){
        model.mAlicomFusionBusiness?.continueSceneWithTemplateId(model.currentTemplatedId, true)
        UserUtils.saveUserInfoSync(bean)
        //判断手机号是否绑定了微信
        if (null == bean.is_bind_wx || bean.is_bind_wx!!.toInt() != 1) {
            model.verifyTokenM.value = token
            model.currentUiCallBack?.getVerifyToken(token, model.currentTemplatedId!!)
        } else {
            // When the phone is already bound, it shows a dialog on the latest activity;
            // confirming runs WxBindConfirmCallback to log in directly, and cancelling does
            // nothing.
            ActivityLifecycleHelper.getLatestActivity()!!.showMsgTC(null, WxBindConfirmCallback(model, token), "您要绑定的手机号已经绑定其他微信，可以使用该手机号直接登录", "直接登录",
                0, CancelCallback
            )
        }
        LogUtils.d("校验通过," + templatedId)
    }

}
