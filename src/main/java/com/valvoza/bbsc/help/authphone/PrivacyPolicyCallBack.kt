/*
 * On success, opens AppShowWebActivity with the privacy policy title; onFailure only defers to the
 * BaseCallBack default.
 */
package com.valvoza.bbsc.help.authphone

import com.valvoza.bbsc.main.activity.AppShowWebActivity
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack

class PrivacyPolicyCallBack : BaseCallBack {
    override fun onCallBack(obj: Any?) {
        AppShowWebActivity.goHere("9","隐私政策")
    }

    override fun onFailure(obj: Any?) {
        super.onFailure(obj)
    }

}
