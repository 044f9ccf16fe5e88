/*
 * Suspends the caller while verifySmsCodeOnMain runs on the main dispatcher with the template id,
 * verify-code view and callback, resuming once that block returns.
 */
package com.valvoza.bbsc.help.authphone

import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**切到主线程处理短信验证页的自定义视图。**/
internal suspend fun launchSmsCodeVerifyUiCustomView(
    templateId: String,
    alicomFusionVerifyCodeView: AlicomFusionVerifyCodeView,
    back: PhoneAuthUICallBack
) {
    withContext(Dispatchers.Main) {
        verifySmsCodeOnMain(templateId, alicomFusionVerifyCodeView, back)
    }
}
