/*
 * Reports any failure to successBack as false, with the message or an empty string when it is
 * null.
 */
package com.valvoza.bbsc.help.authphone

class ChangePwdCallback(private val successBack: (Boolean, String?) -> Unit) :
    (String?, Throwable) -> Unit {

    override fun invoke(msg: String?, error: Throwable) {

        successBack(false, msg ?: "")

    }

}
