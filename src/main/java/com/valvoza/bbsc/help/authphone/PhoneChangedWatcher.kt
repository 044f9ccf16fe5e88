/*
 * A TextWatcher that enables the SMS login submit button only while the typed text, with all
 * whitespace removed, passes isPhoneValid(false). The before and on-change hooks do nothing.
 */
package com.valvoza.bbsc.help.authphone

import android.text.Editable
import android.text.TextWatcher
import com.valvoza.uilibrary.databinding.LayoutSmsLoginBinding
import tools.shenle.slbaseandroid.baseall.extensions.isPhoneValid
import tools.shenle.slbaseandroid.baseall.extensions.trimAll

class PhoneChangedWatcher(private val binding: LayoutSmsLoginBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // The button state is recomputed from the whole text after each edit.
        binding.btSubmit.isEnabled = s.toString().trimAll().isPhoneValid(false)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
