/*
 * After login verification passes, it resumes the fusion scene with the model's current template
 * id, finishes the UI callback and then destroys the fusion business object.
 */
package com.valvoza.bbsc.help.authphone

import tools.shenle.slbaseandroid.tool.LogUtils

class DoSuccessLoginVerifiedTask(private val model: AuthPhoneViewModel, private val templatedId:String){

    suspend fun run(){
        model.mAlicomFusionBusiness?.continueSceneWithTemplateId(model.currentTemplatedId, true)
        model.currentUiCallBack?.uiFinish()
        model.mAlicomFusionBusiness?.destory()

        LogUtils.d("校验通过," + templatedId)
    }

}
