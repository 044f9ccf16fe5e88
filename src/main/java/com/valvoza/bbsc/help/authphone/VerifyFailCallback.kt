/*
 * Handles a failed verification by showing a toast, then either allows another attempt or reports
 * failure to the SDK and resets the shared counter model.sum.
 */
package com.valvoza.bbsc.help.authphone

import com.alicom.fusion.auth.HalfWayVerifyResult
import tools.shenle.slbaseandroid.http.exception.ApiException
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class VerifyFailCallback(private val model: AuthPhoneViewModel,private val nodeName:String, private val verifyResult: HalfWayVerifyResult?) :
    (String?, Throwable) -> Unit{

    override fun invoke(msg: String?, error: Throwable) {
        if (error is ApiException) {
            UIUtilsSl.showToastSafeM(model, "校验未通过，${error.msg}")
            // On the verify-code node, API errors only bump sum at first: sum goes 0, 1, 2 to 1,
            // 2, 3, and the fourth failure reports false.
            if(nodeName == "AlicomFusionNodeNameVerifyCodeAuth" && model.sum < 3){
                model.sum += 1
            }else{
                verifyResult?.verifyResult(false)
                model.sum = 0
            }
        } else {
            UIUtilsSl.showToastSafeM(model, "校验未通过，${msg ?: error.message ?: ""}")
            verifyResult?.verifyResult(false)
            model.sum = 0
        }
    }

}
