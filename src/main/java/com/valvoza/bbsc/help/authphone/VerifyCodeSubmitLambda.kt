/*
 * Passes each entered code to the verify-code view's submit handler, together with the phone fixed
 * at construction.
 */
package com.valvoza.bbsc.help.authphone

import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView

class VerifyCodeSubmitLambda(
    private val view: AlicomFusionVerifyCodeView,
    private val phone: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        view.submitVerifyCodeBtnClick(phone, it)
    }
}
