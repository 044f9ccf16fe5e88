/*
 * Completes a phone login by saving the given user synchronously, finishing the view model's
 * current UI, then destroying its fusion business object.
 */
package com.valvoza.bbsc.help.authphone

import com.alicom.fusion.auth.AlicomFusionBusiness
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.bean.UserBean

internal class LoginWithDataAction(
    private val data: UserBean,
    private val viewModel: AuthPhoneViewModel
) {
    fun run() {
        UserUtils.saveUserInfoSync(data)
        viewModel.currentUiCallBack?.uiFinish()
        // Skipped when the view model holds no fusion business object.
        viewModel.mAlicomFusionBusiness?.destory()
    }
}
