/*
 * Turns any failure into successBack(false, msg), passing an empty string when msg is null.
 */
package com.valvoza.bbsc.help.authphone

class BindPhoneCallback(private val successBack: (Boolean, String?) -> Unit) :
    (String?, Throwable) -> Unit {

    override fun invoke(msg: String?, error: Throwable) {

        successBack(false, msg ?: "")

    }

}
