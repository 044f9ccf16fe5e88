package com.valvoza.bbsc.main.utils

import androidx.lifecycle.LifecycleOwner
import com.jaldabex.library.base.activity.AppWebActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.valvoza.bbsc.bean.PayBean
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 支付工具：每当 [PayViewModel.payBeanM] 收到支付参数就发起支付。
 * A bean with api_html is paid on that web page; otherwise it is a WeChat app payment, whose
 * result comes back through WXPayEntryActivity as "pay_success" / "pay_fail".
 */
class PayUtils(owner: LifecycleOwner, viewModel: PayViewModel) {

    /** The order being paid; WeChat hands it back with the result. */
    var orderSn: String? = null

    init {
        viewModel.payBeanM.observe(owner) { bean -> bean?.let { pay(it) } }
    }

    private fun pay(bean: PayBean) {
        if (!bean.api_html.isNullOrEmpty()) {
            AppWebActivity.goHereTrue(bean.api_html!!)
            return
        }
        val api = UIUtilsSl.getContext().getApi()
        if (!api.isWXAppInstalled) {
            UIUtilsSl.showToastSafe("请先安装微信应用")
            return
        }
        api.sendReq(PayReq().apply {
            appId = bean.appid
            partnerId = bean.partnerid
            prepayId = bean.prepay_id
            packageValue = bean.`package`
            nonceStr = bean.noncestr
            timeStamp = bean.timestamp
            sign = bean.sign
            extData = orderSn ?: bean.order_id
        })
    }
}
