/*
 * Enables Next on the phone-auth layout only when the edited text and etYzm are both non-blank.
 */
package com.valvoza.bbsc.help.authphone

import android.text.Editable
import com.valvoza.uilibrary.databinding.LayoutPhoneAuthBinding

class SmsLoginYzmLambda(private val binding: LayoutPhoneAuthBinding) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        // A null etYzm yields false.
        binding.tvNext.isEnabled = it.toString().isNotBlank() && binding.etYzm.text?.isNotBlank() ?: false
    }
}
