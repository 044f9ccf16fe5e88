/*
 * Exchanges the mask token for login data through the repository; only when the converted user is
 * non-null does it show a toast, report success to the SDK and save the user.
 */
package com.valvoza.bbsc.help.authphone

import com.alicom.fusion.auth.HalfWayVerifyResult
import com.jaldabex.library.base.UserUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class VerifySuccessTask(private val model: AuthPhoneViewModel, private val maskToken: String, private val verifyResult: HalfWayVerifyResult?){

    suspend fun run(){
        val bean = model.repository.authLoginM(maskToken)
        bean?.dataConvert()?.let {
            UIUtilsSl.showToastSafeM(model, "校验通过")
            verifyResult?.verifyResult(true)
            UserUtils.saveUserInfoSync(it)
        }
    }

}
