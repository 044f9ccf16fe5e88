/*
 * Fetches a token from the view model into the shared reference, and when none comes back it marks
 * the load state as successful.
 */
package com.valvoza.bbsc.help.authphone

import kotlin.jvm.internal.Ref
import tools.shenle.slbaseandroid.http.LoadState

class AutoLoginTask(private val token1: Ref.ObjectRef<String?>, private val model: AuthPhoneViewModel) {

    suspend fun run() {
        token1.element = model.getToken()
        if (token1.element == null) {
            model.loadState.value = LoadState.Success()
        }
    }

}
