/*
 * Same behavior as FindPwdEnableNextLambdaA: each edit only triggers owner.isEnableNext().
 */
package com.valvoza.bbsc.help.authphone

import android.text.Editable

class FindPwdEnableNextLambdaB(val owner:PhoneAuthUICallBack):(Editable) -> Unit{
    override fun invoke(it: Editable) {
        owner.isEnableNext()
    }
}
