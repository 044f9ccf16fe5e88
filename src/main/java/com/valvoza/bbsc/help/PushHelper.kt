/*
 * Sets up Umeng push in two stages sharing one key and channel: preInit without collecting device
 * data, then init, which registers the device asynchronously and hands the resulting token to
 * MainActivity.
 */
package com.valvoza.bbsc.help

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.valvoza.bbsc.main.activity.MainActivity
import tools.shenle.slbaseandroid.tool.LogUtils

/**
 * 友盟推送：preInit 每次启动都调用（同意隐私政策前只做预初始化，不采集设备信息），
 * init 在用户同意后调用：注册设备、保存 deviceToken，并由 [MyUNPushOnClickHandler] 处理通知点击。
 */
object PushHelper {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"
    private const val MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET"
    private const val CHANNEL = "Umeng"

    fun preInit(context: Context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    fun init(context: Context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET)
        val pushAgent = PushAgent.getInstance(context)
        pushAgent.setNotificationClickHandler(MyUNPushOnClickHandler())
        pushAgent.register(object : UPushRegisterCallback {
            // Runs after registration succeeds; the token reaches MainActivity only through this
            // setter.
            override fun onSuccess(deviceToken: String) {
                LogUtils.i("友盟注册成功")
                MainActivity.setUm_deviceToken(deviceToken)
            }

            // Failure is only logged; no token is set and nothing here retries.
            override fun onFailure(code: String, msg: String) {
                LogUtils.e("友盟注册失败:$code,$msg")
            }
        })
    }
}
