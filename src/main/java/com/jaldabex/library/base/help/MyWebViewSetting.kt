/*
 * Extends WebViewSettingTxSl by registering a JavaScript bridge called appLoginJs on the web view.
 * When a page calls initAppLogin, the bridge switches to the main thread through the activity's
 * view model coroutine. It then checks the loaded page's host against BuildConfig.APP_HOST and,
 * only when they match, hands the user's token and login key to the page's appCallBack function.
 */
package com.jaldabex.library.base.help

import android.net.Uri
import android.webkit.JavascriptInterface
import com.jaldabex.library.base.BuildConfig
import com.jaldabex.library.base.UserUtils
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.WebViewSettingTxSl

class MyWebViewSetting(
    activity: BaseViewModelVBActivitySl<*, *>,
    webView: WebView,
    onlyShow: Boolean,

    ) : WebViewSettingTxSl(activity, webView, onlyShow) {
    override fun setWebView() {
        super.setWebView()


        webView.addJavascriptInterface(AppLoginJs(), "appLoginJs")
    }

    inner class AppLoginJs {
        @JavascriptInterface
        fun initAppLogin() {
            LogUtils.d("AppLoginJs-initAppLogin")

            // Bridge methods are invoked off the main thread, so webView.url and loadUrl are
            // called inside withContext(Dispatchers.Main).
            activity.mViewModel.launch {
                withContext(Dispatchers.Main) {
                    // A page from any other host returns here without receiving credentials.
                    if (Uri.parse(webView.url ?: "").host != Uri.parse(BuildConfig.APP_HOST).host) {
                        return@withContext
                    }
                    // The object's JSON text is inlined into the script inside single quotes and
                    // passed to appCallBack as a string.
                    val obj: JSONObject = JSONObject()
                    obj.put("token", UserUtils.getToken())
                    obj.put("login_key", UserUtils.getLoginKey())
                    webView.loadUrl("javascript:appCallBack('$obj');")
                }
            }
        }
    }
}
