/*
 * Carries the given int code unchanged as isDismiss, beside three code constants.
 */
package com.jaldabex.library.base.bean

class DisMissDialogBean(code: Int) {


    val isDismiss = code

    companion object {
        const val OPEN = 1
        const val CLOSE = 0
        const val OPEN_CLOSE_CHANGE = 2

    }
}
