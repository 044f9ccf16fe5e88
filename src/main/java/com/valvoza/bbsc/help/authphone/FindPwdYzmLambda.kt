/*
 * Enables Next only when the edited text and etYzm are both non-blank.
 */
package com.valvoza.bbsc.help.authphone

import android.text.Editable
import com.valvoza.uilibrary.databinding.LayoutFindPwdBinding

class FindPwdYzmLambda(private val binding: LayoutFindPwdBinding) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        // A null etYzm text counts as blank.
        binding.tvNext.isEnabled = it.toString().isNotBlank() && binding.etYzm.text?.isNotBlank() ?: false
    }
}
