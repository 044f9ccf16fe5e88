/*
 * Runs when change-password token verification ends: it always hides the progress step and closes
 * the auth UI only if interceptFlag is true; msg is unused.
 */
package com.valvoza.bbsc.help.authphone

import android.view.View
import com.valvoza.uilibrary.databinding.LayoutChangePwdBinding

class VerifyTokenChangePwdCallback(
    private val binding: LayoutChangePwdBinding,
    private val back: PhoneAuthUICallBack
) :(Boolean ,String?)->Unit{
    override fun invoke(interceptFlag: Boolean, msg: String?) {
        binding.progressStep.visibility = View.GONE
        if(interceptFlag){
            back.uiFinish()
        }
    }

}
