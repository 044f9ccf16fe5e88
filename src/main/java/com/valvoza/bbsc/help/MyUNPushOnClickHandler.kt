/*
 * Routes a clicked push notification to an in-app page using its activity name and extras.
 */
package com.valvoza.bbsc.help

import android.content.Context
import android.os.Bundle
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 推送通知点击：go_activity 的通知里 activity 是应用内页面名（如 OrderDetailActivity，也可带包名），
 * extra 是页面参数，交给 Application.goWhere 打开对应页面。go_app 仍按默认打开应用。
 */
class MyUNPushOnClickHandler : UmengNotificationClickHandler() {
    override fun openActivity(context: Context, msg: UMessage) {
        val bundle = Bundle()
        msg.extra.forEach { (key, value) -> bundle.putString(key, value) }
        // substringAfterLast strips any package: "com.a.OrderDetailActivity" becomes
        // "OrderDetailActivity", a dotless name stays whole, and a null activity passes null.
        UIUtilsSl.getContext().goWhere(msg.activity?.substringAfterLast('.'), bundle)
    }
}
