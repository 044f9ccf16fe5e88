/*
 * Moves auth SDK event handling onto the main dispatcher, because the handler updates views and
 * shows toasts. The caller suspends until it finishes.
 */
package com.valvoza.bbsc.help.authphone

import com.alicom.fusion.auth.error.AlicomFusionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 事件协程
class OnAuthEventCoroutine(
    private val alicomFusionEvent: AlicomFusionEvent?,
    private val owner: PhoneAuthUICallBack
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            OnAuthEventUiCoroutine(alicomFusionEvent, owner).run()
        }
    }
}
