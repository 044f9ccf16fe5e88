/*
 * Reports any failure as false, with the message or an empty string, and no user bean.
 */
package com.valvoza.bbsc.help.authphone

import com.jaldabex.library.base.bean.UserBean

class FindPwdCallback(private val successBack: (Boolean, String?, UserBean?) -> Unit) :
    (String?, Throwable) -> Unit {

    override fun invoke(msg: String?, error: Throwable) {

        successBack(false, msg ?: "", null)

    }

}
