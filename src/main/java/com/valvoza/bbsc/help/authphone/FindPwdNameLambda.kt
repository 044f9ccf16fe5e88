/*
 * Enables Next on the find-password layout only when the edited text and etName both contain
 * non-whitespace characters.
 */
package com.valvoza.bbsc.help.authphone

import android.text.Editable
import com.valvoza.uilibrary.databinding.LayoutFindPwdBinding

class FindPwdNameLambda(private val binding: LayoutFindPwdBinding) : (Editable) -> Unit {
    override fun invoke(it: Editable) {
        // A null etName text falls back to false.
        binding.tvNext.isEnabled =
            it.toString().isNotBlank() && binding.etName.text?.isNotBlank() ?: false
    }
}
