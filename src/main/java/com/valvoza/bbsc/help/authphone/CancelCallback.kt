/*
 * A stateless callback that ignores its message and always returns null.
 */
package com.valvoza.bbsc.help.authphone

object CancelCallback : (String?) -> String? {

    override fun invoke(msg: String?): String? {
        return null
    }

}
