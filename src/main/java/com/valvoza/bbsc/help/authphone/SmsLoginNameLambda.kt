/*
 * Enables Next on the phone-auth layout only when the edited text and etName both hold
 * non-whitespace characters.
 */
package com.valvoza.bbsc.help.authphone

import android.text.Editable
import com.valvoza.uilibrary.databinding.LayoutPhoneAuthBinding

class SmsLoginNameLambda(private val binding: LayoutPhoneAuthBinding) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        // A null etName text falls back to false.
        binding.tvNext.isEnabled =
            it.toString().isNotBlank() && binding.etName.text?.isNotBlank() ?: false
    }
}
