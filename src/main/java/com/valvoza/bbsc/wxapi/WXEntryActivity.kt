/*
 * Receives WeChat SDK callbacks and sends requests to WeChat. onCreate hands the launching intent
 * to the application's WeChat API, which then calls onReq or onResp on this activity. onResp
 * forwards an auth code over LiveEventBus to the channel that the echoed state selects, and it
 * finishes the activity on every path. The companion helpers do two things: they launch a mini
 * program through the shared API, and they open a customer-service chat through an API built for
 * the passed app id, but only when the installed WeChat reports a high enough supported API level.
 */
package com.valvoza.bbsc.wxapi

import android.app.Activity
import android.os.Bundle

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.AppUtils
import com.jaldabex.library.base.bean.DisMissDialogBean
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valvoza.bbsc.MyApplication

import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Set from each SendAuth response before it is read, so it always holds the state of the
     * response being handled.
     */
    private var state: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {//(1)解决微信问题..参数不合法,未被SDK处理,要退出
            // handleIntent hands the WeChat callback to onReq or onResp on this activity. A false
            // result is logged and the activity is finished here.
            if (!MyApplication.mContext.getApi().handleIntent(intent, this)) {
                LogUtils.e("解决微信问题...参数不合法,未被SDK处理,要退出")
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A thrown exception also ends the activity, so it does not stay open with no callback
            // to process.
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {
        if (baseResp is SendMessageToWX.Resp) {//第三方→微信
            finish()
        } else if (baseResp is SendAuth.Resp) {//登录
            val resp = baseResp
            state = resp.state
            val code = resp.code
            // A null code posts DisMissDialogBean(0) on dismiss_auto_dialog so that a waiting
            // screen can close its dialog. Neither code channel is posted in that case.
            if (code == null) {
                LiveEventBus.get("dismiss_auto_dialog", DisMissDialogBean::class.java).post(DisMissDialogBean(0))
                finish()
                return
            }
            println("code:$code" + "state:$state")
            // The state set on the auth request picks the channel. A state other than the binding
            // literal or "login" drops the code, and the activity still finishes.
            if ("绑定" == state) {
                LiveEventBus.get("notify_wx_binding_code", String::class.java).post(code)
            } else if ("login" == state) {
                LiveEventBus.get("notify_wx_login_code", String::class.java).post(code)
            }
            finish()
        } else {
            finish()
        }
    }

    companion object {
        fun lauchWxMini(path: String,miniId:String=AppUtils.getWxMiniId()) {
            val req = WXLaunchMiniProgram.Req()
            req.userName = miniId
            req.path = path
            req.miniprogramType = 0 //正式版
            UIUtilsSl.getContext().getApi().sendReq(req)
        }

        fun lauchWxKf(url: String?, qyId: String?, appId: String?) {
            // If any of the three values is null or empty, a toast is shown and nothing is sent.
            if (url.isNullOrEmpty() || qyId.isNullOrEmpty() || appId.isNullOrEmpty()) {
                UIUtilsSl.showToastSafe("客服参数为空，请联系管理员！")
                return
            }
            // Built for the given appId instead of using the application's shared API, so the chat
            // can run under a different app id than the one used for login.
            val iwxapi = WXAPIFactory.createWXAPI(UIUtilsSl.getContext(), appId)
            val wxSdkVersion = iwxapi.wxAppSupportAPI
            // 客服会话所需的最低微信版本
            if (wxSdkVersion >= 671090490) {
                val req = WXOpenCustomerServiceChat.Req()
                req.corpId = qyId // 企业ID
                req.url = url // 客服URL
                iwxapi.sendReq(req)
            } else {
                UIUtilsSl.showToastSafe("当前微信版本不支持客服会话,请升级微信版本")
            }
        }
    }
}
