/*
 * Receives WeChat's result intents in onCreate and onNewIntent and hands them to the WeChat API,
 * which then calls onReq or onResp on this activity. onResp posts the payment outcome with the
 * order id read from the response's extData. The activity closes after each response it handles.
 */
package com.valvoza.bbsc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.valvoza.bbsc.MyApplication
import tools.shenle.slbaseandroid.tool.LogUtils

/**
 * 微信支付结果回调：WeChat returns every app payment here. Success posts "pay_success", a failure
 * or a cancel posts "pay_fail"; both carry the order id sent with the request.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest result.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        try {
            // If the API rejects the intent or throws, the screen closes with nothing posted.
            if (!MyApplication.mContext.getApi().handleIntent(intent, this)) finish()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            LogUtils.d("微信支付结果 errCode=${resp.errCode}")
            // extData returns what PayUtils put in the request; if it is missing, an empty id is
            // posted.
            val orderId = (resp as? PayResp)?.extData ?: ""
            // Only ERR_OK counts as success; a user cancel, for example, goes to "pay_fail".
            LiveEventBus.get(if (resp.errCode == BaseResp.ErrCode.ERR_OK) "pay_success" else "pay_fail", String::class.java)
                .post(orderId)
        }
        // Responses of any other type also close the activity, with nothing posted.
        finish()
    }
}
