/*
 * On success, opens AppShowWebActivity with the user agreement title; onFailure only defers to the
 * BaseCallBack default.
 */
package com.valvoza.bbsc.help.authphone

import com.valvoza.bbsc.main.activity.AppShowWebActivity
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack

class UserAgreementCallBack : BaseCallBack {
    override fun onCallBack(obj: Any?) {
        AppShowWebActivity.goHere("8","用户协议")

    }

    override fun onFailure(obj: Any?) {
        super.onFailure(obj)
    }

}
