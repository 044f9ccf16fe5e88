/*
 * Builds the privacy-policy prompt: a web view showing the policy page inside a dialog that back
 * presses and outside touches cannot close, with agree and disagree buttons. Both constructors do
 * the same work for a fragment host or an activity host. Each turns on HookMacAddressUtils for the
 * application context and the current activity, wires the buttons, and prepares the web view.
 * refreshView loads the held data as the page address, then builds the dialog through show().
 * Agreeing closes the hook and sets isAgreeViewModel on an InitViewModel. Disagreeing opens a
 * second dialog that either reopens the prompt or finishes the activity.
 */
package com.valvoza.bbsc.main.holder

import android.view.LayoutInflater

import com.valvoza.bbsc.databinding.HolderAppYstsBinding
import com.valvoza.bbsc.viewmodel.InitViewModel

import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseall.showViewTC
import tools.shenle.slbaseandroid.tool.HookMacAddressUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.WebViewSettingTxSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.BaseViewDialog

/**
 * 隐私政策提示弹窗
 */
class AppYsTsHolder : BaseHolderSl<HolderAppYstsBinding, String> {
    /**
     * Assigned at the end of each constructor. The agree listener reads it only at click time, so
     * it still sees this late assignment. Only an InitViewModel is notified; with any other type,
     * agree just dismisses the dialog and closes the hook.
     */
    var mViewModel: BaseViewModelSl? = null
    var webViewSettingSl: WebViewSettingTxSl? = null
    constructor(fragmentSl: BaseFragmentSl<*, *>, mViewModel: BaseViewModelSl) : super(
        fragmentSl
    ){
        // The hook is applied to the application context and, when one is current, to the activity
        // as well. closeHookMacAddress is called only from the agree button.
        HookMacAddressUtils.hookMacAddress(UIUtilsSl.getContext().applicationContext)
        UIUtilsSl.getActivity()?.let { HookMacAddressUtils.hookMacAddress(it) }

        binding.tvAgree.setOnClickListener {
            ystsViewTC?.dismiss()
            HookMacAddressUtils.closeHookMacAddress()
            (this.mViewModel as? InitViewModel)?.isAgreeViewModel?.value=true
        }
        binding.tvNoAgree.setOnClickListener {
            ystsViewTC?.dismiss()
            // The first dialog is dismissed but kept, so "查看协议" can show it again. "退出应用" finishes
            // the host activity.
            ystsViewTC2 = showMsgTC(
                activity,
                ystsViewTC2,
                { _: String ->
                    ystsViewTC2?.dismiss()
                    ystsViewTC?.show()
                    null
                },
                "您需要同意本隐私政策才能继续使用",
                "查看协议"
            )
                .setShowDsc("若您不同意本隐私政策，很遗憾我们将无法为您提供服务。")
                .setCancelText("退出应用")
                .setOnNOCDialogSubmit {
                    ystsViewTC2?.dismiss()
                    activity.finish()
                    null
                }
        }
        binding.webTs.setScrollbarFadingEnabled(false)
        initWebView()
        this.mViewModel = mViewModel
    }

    /**
     * Does the same setup as the fragment constructor, but takes the host activity directly.
     */
    constructor(activity: BaseActivitySl<*>, mViewModel: BaseViewModelSl) : super(
        activity
    ){
        HookMacAddressUtils.hookMacAddress(UIUtilsSl.getContext().applicationContext)
        UIUtilsSl.getActivity()?.let { HookMacAddressUtils.hookMacAddress(it) }

        binding.tvAgree.setOnClickListener {
            ystsViewTC?.dismiss()
            HookMacAddressUtils.closeHookMacAddress()
            (this.mViewModel as? InitViewModel)?.isAgreeViewModel?.value=true
        }
        binding.tvNoAgree.setOnClickListener {
            ystsViewTC?.dismiss()
            ystsViewTC2 = showMsgTC(
                activity,
                ystsViewTC2,
                { _: String ->
                    ystsViewTC2?.dismiss()
                    ystsViewTC?.show()
                    null
                },
                "您需要同意本隐私政策才能继续使用",
                "查看协议"
            )
                .setShowDsc("若您不同意本隐私政策，很遗憾我们将无法为您提供服务。")
                .setCancelText("退出应用")
                .setOnNOCDialogSubmit {
                    ystsViewTC2?.dismiss()
                    activity.finish()
                    null
                }
        }
        binding.webTs.setScrollbarFadingEnabled(false)
        initWebView()
        this.mViewModel = mViewModel
    }

    private fun initWebView() {
        WebViewSettingTxSl.Companion
        webViewSettingSl = WebViewSettingTxSl(
            activity,
            binding.webTs,
            false
        )
    }

    /**
     * Both stay null until show() or a disagree tap creates them. The button handlers use safe
     * calls, so before that they do nothing to a dialog that doesn't exist yet.
     */
    var ystsViewTC:BaseViewDialog?=null
    var ystsViewTC2:BaseMessageDialog?=null
    fun show(){
        // Passes the existing dialog back with isShow = false. The next two lines turn off
        // outside-touch and back dismissal, so only the two buttons can leave the prompt.
        ystsViewTC=activity.showViewTC(
            this,ystsViewTC=ystsViewTC,isShow = false)
        ystsViewTC?.setCanceledOnTouchOutside(false)
        ystsViewTC?.setBackDissmiss(false)
    }

    override fun refreshView() {
        // With null data no page is loaded, but the dialog is still built.
        data?.let { binding.webTs.loadUrl(it) }
        show()
    }

    override fun getViewBinding(): HolderAppYstsBinding {
        // Calls the generated static one-argument inflate(LayoutInflater) through reflection,
        // using the host activity's inflater.
        return HolderAppYstsBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
            .invoke(null, activity.layoutInflater) as HolderAppYstsBinding
    }
}
