/*
 * Resumes the fusion scene and stores the user, then publishes the token through both verifyTokenM
 * and the UI callback's getVerifyToken.
 */
package com.valvoza.bbsc.help.authphone

import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.bean.UserBean
import tools.shenle.slbaseandroid.tool.LogUtils

class PhoneBoundTask(private val model: AuthPhoneViewModel, private val bean: UserBean, private val token: String, private val templatedId:String){

    suspend fun run(){
        model.mAlicomFusionBusiness?.continueSceneWithTemplateId(model.currentTemplatedId, true)
        UserUtils.saveUserInfoSync(bean)
        model.verifyTokenM.value = token
        // currentTemplatedId is force-unwrapped, so it must be set before run is called, or this
        // throws.
        model.currentUiCallBack?.getVerifyToken(token, model.currentTemplatedId!!)
        LogUtils.d("校验通过," + templatedId)
    }

}
