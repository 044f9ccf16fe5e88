/*
 * Text-change callback that ignores the edited text and only calls owner.isEnableNext().
 */
package com.valvoza.bbsc.help.authphone

import android.text.Editable

class FindPwdEnableNextLambdaA(val owner:PhoneAuthUICallBack):(Editable) -> Unit{
    override fun invoke(it: Editable) {
        owner.isEnableNext()
    }
}
