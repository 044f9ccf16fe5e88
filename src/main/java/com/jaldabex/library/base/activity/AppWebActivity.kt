/*
 * Hosts a full-screen X5 WebView page that is opened with a URL and optional title passed as
 * Intent extras, and exposes JavaScript bridges to the page. The companion launchers put those
 * extras into a Bundle; lazy properties read them back, and initView and initListener use them to
 * shape the header and decide how the first URL is loaded. All page loads go through the view
 * model's currentUrlM observer, and link clicks are routed to isToHttp instead of being followed
 * by the WebView. Fullscreen video state (fullscreenContainer, customView, customViewCallback) is
 * shared by showCustomView, hideCustomView and onKeyDown, and isPause links the lifecycle
 * callbacks to the history handling in doUpdateVisitedHistory.
 */
package com.jaldabex.library.base.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import com.jaldabex.library.base.R
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.databinding.ActivityAppWebBinding
import com.jaldabex.library.base.viewmodel.AppWebViewModel
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import tools.shenle.slbaseandroid.BaseApplicationSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.WebViewSettingSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.LinearLayoutView

/**
 * Also implements KeyBordStateListener so that stateChange can show or hide the bottom tab group,
 * but only when hasTop registered it in init.
 */
class AppWebActivity : BaseMVVMActivity<AppWebViewModel, ActivityAppWebBinding>(),
    LinearLayoutView.KeyBordStateListener {
    companion object {
        /**
         * Returns the opposite of isToHttp: when isToHttp returns false, this screen is started
         * with only the url extra and false is returned; otherwise nothing is started here and
         * true is returned.
         */
        fun goHere(url: String?, mViewModelSl: BaseViewModelSl?): Boolean {
            if (!UIUtilsSl.getContext()
                    .isToHttp(url, mViewModelSl)
            ) {
                val bundle = Bundle()
                bundle.putString("url", url)
                UIUtilsSl.startActivity(AppWebActivity::class.java, bundle)
                return false
            }
            return true
        }

        /**
         * Always sets isOnlyWeb to true, so initListener loads the url directly through
         * currentUrlM and skips the isToHttp check; title, isMainStatus and hasTop are passed on
         * unchanged.
         */
        fun goHereTrue(
            url: String,
            title: String? = null,
            isMainStatus: Boolean = false,
            hasTop: Boolean = true,
        ) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putBoolean("isMainStatus", isMainStatus)
            bundle.putBoolean("hasTop", hasTop)
            bundle.putBoolean("isOnlyWeb", true)
            UIUtilsSl.startActivity(AppWebActivity::class.java, bundle)
        }


    }

    override val binding: ActivityAppWebBinding by lazy {
        ActivityAppWebBinding.inflate(layoutInflater)
    }
    override val mViewModel: AppWebViewModel by viewModel()

    /**
     * Each extra is read once, on first access; a missing or wrongly typed value becomes null, or
     * the listed default (hasTop true, isOnlyWeb false, isMainStatus false).
     */
    private val url: String? by lazy {
        intent?.extras?.get("url") as? String
    }
    val pageTitle: String? by lazy {
        intent?.extras?.get("title") as? String
    }
    val hasTop: Boolean by lazy {
        intent?.extras?.get("hasTop") as? Boolean ?: true
    }
    val isOnlyWeb: Boolean by lazy {
        intent?.extras?.get("isOnlyWeb") as? Boolean ?: false
    }
    private val mainStatus: Boolean by lazy {
        intent?.extras?.get("isMainStatus") as? Boolean ?: false
    }
    /**
     * Overrides the base activity's flag with the value from the launching Intent, so the caller
     * decides the header colour used in initView.
     */
    override val isMainStatus: Boolean get() {
        return mainStatus
    }

    override fun initView() {
        super.initView()
        // With no title extra, the rlTitle header is shown and dstTitle is hidden; with a title,
        // dstTitle shows it on a main-colour background when isMainStatus is set, or on white
        // otherwise.
        binding.mainTabGroup.visibility = if (hasTop) View.VISIBLE else View.GONE
        binding.rlTitle.visibility = if (pageTitle == null) View.VISIBLE else View.GONE
        binding.dstTitle.visibility = if (pageTitle == null) View.GONE else View.VISIBLE
        binding.dstTitle.dealerName = pageTitle
        binding.dstTitle.setBackgroundColor(
            UIUtilsSl.getColor(if (isMainStatus) R.color.main else R.color.white)
        )
        // init must run before initWebView so that the keyboard listener and cookie sync are set
        // up before any page is loaded.
        init()
        initWebView()
    }

    /**
     * The base back action goes through goBack, so it first steps back through web history before
     * it leaves the screen.
     */
    override fun onBack(view: View?) {
        goBack()
    }

    override fun initListener() {
        super.initListener()
        binding.webBack.setOnClickListener {
            goBack()
        }
        binding.webClose.setOnClickListener {
            // The close button calls the base onBack directly and leaves the screen even when the
            // WebView still has history.
            super.onBack(it)
        }
        binding.webMenu.setOnClickListener {

        }
        // currentUrlM is the only path into loadUrl for the start page, so every later value
        // posted to it by the view model also reloads the WebView.
        mViewModel.currentUrlM.observe(mContext) {
            binding.webView.loadUrl(it)
        }
        // When not launched with goHereTrue, the url is handed to isToHttp with this view model;
        // any load then depends on what that call posts to currentUrlM.
        if (!isOnlyWeb) {
            UIUtilsSl.getContext()
                .isToHttp(url, mViewModel)
        } else {
            mViewModel.currentUrlM.value = url
        }
    }

    /**
     * Leaves the screen only when the WebView has no back history; otherwise it goes back one
     * page.
     */
    fun goBack() {
        if (!binding.webView.canGoBack()) {
            super.onBack(null)
        } else {
            binding.webView.goBack()
        }
    }

    /** 全屏容器界面 */
    private var fullscreenContainer: FrameLayout? = null
    /** 自定义全屏时的布局 */
    private var customView: View? = null
    /** 自定义全屏时的布局回调 */
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    /**
     * The onPageFinished check compares this value with the finished URL, and it is reset to null
     * whenever the loading dialog is hidden.
     */
    private var toGoodUrl: String? = null

    /**
     * 全屏容器界面
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {

        init {
            setBackgroundColor(UIUtilsSl.getColor(R.color.black))
        }

        /**
         * Returning true for every touch keeps touches on the fullscreen video from reaching the
         * page underneath.
         */
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    private fun showCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback) {
        //如果一个视图已经存在，那么立刻终止并新建一个
        if (customView != null) {
            // While a fullscreen view is already showing, the new request is declined at once
            // through its own callback, and the existing view stays in place.
            callback.onCustomViewHidden()
            return
        }
        // The holder is added to the window's decor view with COVER_SCREEN_PARAMS, so it lies over
        // the whole activity layout, including the header.
        val decor = window.decorView as FrameLayout
        fullscreenContainer = AppWebActivity.FullscreenHolder(this@AppWebActivity)
        fullscreenContainer?.let {
            it.addView(view, WebViewSettingSl.COVER_SCREEN_PARAMS)
            decor.addView(it, WebViewSettingSl.COVER_SCREEN_PARAMS)
        }
        customView = view
        setStatusBarVisibility(false)
        // The callback is stored so that hideCustomView can tell the WebView later that the
        // fullscreen view is gone.
        customViewCallback = callback
    }

    private fun hideCustomView() {
        // Does nothing when no fullscreen view is showing, so a second hide request is harmless.
        if (customView == null) {
            return
        }
        setStatusBarVisibility(true)
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        // customView is non-null only after showCustomView has also stored the callback, which
        // this call relies on.
        customViewCallback!!.onCustomViewHidden()
        binding.webView.visibility = View.VISIBLE
    }

    private fun setStatusBarVisibility(visible: Boolean) {
        // setFlags only changes the bits in the FLAG_FULLSCREEN mask: passing 0 clears fullscreen
        // so the status bar shows again, and passing the flag hides it.
        val flag = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(
            flag,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key always returns true here: it leaves fullscreen video first, then steps back
        // in web history, and only then falls back to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when {
                //是否是全屏
                customView != null -> hideCustomView()
                //是否可以后退
                binding.webView.canGoBack() -> binding.webView.goBack()
                else -> {
                    onBackPressed()
                    return true
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loading is stopped and the chrome client is detached before destroy, so no callbacks
        // reach this activity once it is finished.
        binding.webView.stopLoading()
        binding.webView.webChromeClient = null
        binding.webView.destroy()
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     * 该类代表需要与JS交互的java对象
     */
    inner class InJavaScriptLocalObj {
        /**
         * 定义JS可以调用的方法
         * 被JS调用的方法必须加入@JavascriptInterface注解
         */
        @JavascriptInterface
        fun showSource(html: String?) {
            // Keeps the last HTML string the page passed to local_obj.showSource in content.
            content = html
            Log.d("HTML", html.toString())
        }

    }

    val appUserAgent = ""

    private var content: String? = null

    /**
     * Sets up the WebView settings, the two JavaScript bridges, and the page and chrome clients;
     * init runs first, and this must finish before initListener triggers the first load.
     */
    private fun initWebView() {
        val webSettings = binding.webView.settings
        // The app version from PackageUtils is appended to the WebView's default user agent;
        // onCreateWindow builds popup windows with the same string.
        webSettings.userAgentString =
            webSettings.userAgentString + appUserAgent + PackageUtils.getVersionName2Code()
        webSettings.javaScriptEnabled = true
        // The page reaches these objects as window.local_obj and window.appLoginJs.
        binding.webView.addJavascriptInterface(InJavaScriptLocalObj(), "local_obj")
        binding.webView.addJavascriptInterface(AppLoginJs(),"appLoginJs")
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.builtInZoomControls = false
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setEnableSmoothTransition(true)
        // LOAD_NO_CACHE makes the WebView fetch each page from the network instead of reusing
        // cached copies.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.savePassword = true
        webSettings.saveFormData = true
        webSettings.setGeolocationEnabled(true)
        // One private app directory named databases is used for both the geolocation and the web
        // database paths.
        val appCacheDir = this.getDir("databases", Context.MODE_PRIVATE).path
        webSettings.setGeolocationDatabasePath(appCacheDir)
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.databasePath = appCacheDir
        binding.webView.webViewClient = object : WebViewClient() {

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?,
            ) {
                // Each step is in its own try block, so a failure in stopLoading still lets
                // clearView and the step back run.
                try {
                    binding.webView.stopLoading()
                } catch (e: Exception) {
                }
                try {
                    binding.webView.clearView()
                } catch (e: Exception) {
                }
                // After an error the WebView steps back to the previous page when there is one, so
                // the failed page is not left on screen.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                // 证书错误时不继续加载
                handler?.cancel()
                LogUtils.e(error.toString())
            }

            override fun doUpdateVisitedHistory(
                view: WebView?,
                url: String?,
                isReload: Boolean,
            ) {
                // For a new entry in history, when the activity is in front and isToHttp returns
                // false for the URL, a check is queued for 500 ms later: if the activity has been
                // paused by then, the WebView steps back one page.
                if (!isReload && !isPause && binding.webView.canGoBack() &&
                    !UIUtilsSl.getContext().isToHttp(url, mViewModel)
                ) {
                    mViewModel.launch {
                        delay(500)
                        // The WebView may only be touched on the main thread, so the check moves
                        // there after the delay.
                        withContext(Dispatchers.Main) {
                            if (isPause) {
                                binding.webView.goBack()
                            }
                        }
                    }
                }
            }

            override fun onFormResubmission(
                view: WebView?,
                dontResend: Message?,
                resend: Message?,
            ) {
                super.onFormResubmission(view, dontResend, resend)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                showLoadingDialog(true)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?,
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Always returns true, so the WebView never follows a link itself: a null URL is
            // dropped, the bbsc backPage URL triggers onBackPressed, and every other URL is handed
            // to isToHttp with the view model.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                LogUtils.d("当前url==========>$url")
                if (url == null) {
                    return true
                }
                if (url == "bbsc://select/backPage") {
                    onBackPressed()
                    return true
                }
                UIUtilsSl.getContext().isToHttp(url, mViewModel)
                return true
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                LogUtils.d("onPageFinished,当前url==========>$url")
                // The loading dialog from onPageStarted is hidden unless all three hold: no back
                // history, toGoodUrl is set, and it equals this URL. For example, with toGoodUrl
                // "a" and url "b", the dialog is hidden and toGoodUrl is cleared.
                if (binding.webView.canGoBack() || UIUtilsSl.isEmpty(toGoodUrl) || toGoodUrl != url) {
                    toGoodUrl = null
                    showLoadingDialog(false)
                    super.onPageFinished(webView, url)
                }
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?,
            ): WebResourceResponse? {
                val response = super.shouldInterceptRequest(view, url)
                if (url?.contains(INJECTION_TOKEN) == true) {
                    // 注入标记之后的部分是 assets 中的脚本路径
                    val s = url.substring(url.indexOf(INJECTION_TOKEN) + INJECTION_TOKEN.length, url.length)
                    try {
                        return WebResourceResponse(
                            "application/javascript", "UTF8", mContext.assets.open(s)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return response
            }


        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap {
                LogUtils.w("   加载视频默认图片")
                val defaultVideoPoster = super.getDefaultVideoPoster()
                // When the engine supplies no poster, a bitmap is decoded from the resource id
                // given by BaseApplicationSl.CONTEXT.getReplaceId().
                return defaultVideoPoster ?: BitmapFactory.decodeResource(
                    UIUtilsSl.getResources(),
                    BaseApplicationSl.CONTEXT.getReplaceId()
                )
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?,
            ): Boolean {
                // The popup gets a fresh WebView with the same user agent and JavaScript enabled.
                // It shares this chrome client but gets no page client, so the
                // shouldOverrideUrlLoading routing above does not apply to it.
                val newView = WebView(mContext)

                val settings = newView.settings
                settings.setUserAgentString(
                    settings.userAgentString + appUserAgent + PackageUtils.getVersionName2Code()
                )
                settings.javaScriptEnabled = true

                newView.webChromeClient = this
                (resultMsg?.obj as WebView.WebViewTransport?)?.setWebView(newView)

                // The new WebView is handed back through the WebViewTransport in resultMsg, and
                // sending the message lets the engine load the popup into it; true signals that a
                // window was created.
                resultMsg?.sendToTarget()

                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissionsCallback,
            ) {
                // Grants location access to the asking origin without keeping the grant (retain is
                // false), so the page asks again next time.
                callback.invoke(origin, true, false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // Alerts are confirmed at once without showing anything, and returning true stops
                // the default dialog.
                result?.confirm()
                return true
            }

            override fun onJsBeforeUnload(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                return super.onJsBeforeUnload(view, url, message, result)
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                // Shows a dialog that cannot be dismissed by touching outside. Submit maps to
                // confirm and cancel maps to cancel, so the page's confirm() gets true or false;
                // returning true means the default dialog is never shown.
                BaseMessageDialog(mContext, false).setBackground(BaseMessageDialog.MAIN)
                    .setOnDialogSubmit {
                        result?.confirm()
                        null
                    }.setMessage(message).setSubmitText("确定").setCanceledOnTouchOutside(false)
                    .setCancelText("取消").setOnNOCDialogSubmit {
                        result?.cancel()
                        null
                    }.show()
                return true
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?,
            ): Boolean {
                // Uses the same confirm/cancel dialog as onJsConfirm. Unlike that dialog, this one
                // does not turn off cancel-on-touch-outside.
                BaseMessageDialog(mContext, false).setBackground(BaseMessageDialog.MAIN)
                    .setOnDialogSubmit {
                        result?.confirm()
                        null
                    }.setMessage(message).setSubmitText("确定").setCancelText("取消").setOnNOCDialogSubmit {
                        result?.cancel()
                        null
                    }.show()
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The page title goes into webTitle whatever the title extra was.
                binding.webTitle.text = title
            }

            override fun onRequestFocus(view: WebView?) {
                super.onRequestFocus(view)
            }


            override fun getVideoLoadingProgressView(): View {
                val frameLayout = FrameLayout(mContext)
                // -1 is MATCH_PARENT for both width and height, so the placeholder fills its
                // parent while video loads.
                frameLayout.layoutParams = FrameLayout.LayoutParams(-1, -1)
                return frameLayout
            }

            override fun onShowCustomView(
                view: View?, customViewCallback: IX5WebChromeClient.CustomViewCallback,
            ) {
                showCustomView(view, customViewCallback)
                // Fullscreen video is forced to landscape, and onHideCustomView below returns the
                // screen to portrait.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE//设置横屏
            }

            override fun onHideCustomView() {
                hideCustomView()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //切为竖屏
            }

        }
    }

    private fun init() {
        // The state listener on tabhostLlv is only registered when the bottom tab group is shown,
        // since stateChange only toggles that group.
        if (hasTop) {
            binding.tabhostLlv.setKeyBordStateListener(this)
        }
        syncCookie()
    }

    override fun stateChange(state: Int) {
        // State 0 shows the tab group and 1 hides it; any other value leaves it as it is.
        when (state) {
            0 -> {
                binding.mainTabGroup.visibility = View.VISIBLE
            }
            1 -> {
                binding.mainTabGroup.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Written by onResume and onPause and read by doUpdateVisitedHistory, both before queuing its
     * delayed check and again after the 500 ms delay.
     */
    var isPause = false

    override fun onResume() {
        super.onResume()
        isPause = false
        binding.webView.onResume()
    }

    fun onRefresh() {
        binding.webView.reload()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        binding.webView.onPause()
    }

    private fun syncCookie() {

    }

    /**
     * Marker that shouldInterceptRequest looks for in request URLs; the text after it names a
     * script in assets.
     */
    private val INJECTION_TOKEN = "**injection**"

    inner class AppLoginJs{
        @JavascriptInterface
        fun initAppLogin(){
            LogUtils.d("AppLoginJs-initAppLogin")
            // The bridge call is moved to the main thread, because the WebView's url and loadUrl
            // may only be used there.
            mViewModel.launch {
                withContext(Dispatchers.Main){
                    val pageHost = Uri.parse(binding.webView.url ?: "").host
                    // The token is only sent when the current page's host equals the host of the
                    // launch url; for example, a page on b.example loaded from a launch url on
                    // a.example gets nothing, and an empty or host-less URL returns early.
                    if (pageHost == null || pageHost != Uri.parse(url ?: "").host) {
                        return@withContext
                    }
                    val jsonObject = JSONObject()
                    jsonObject.put("token", UserUtils.getToken())
                    jsonObject.put("login_key", UserUtils.getLoginKey())

                    // The JSON with token and login_key is passed to the page's global appCallBack
                    // function as a single-quoted string literal.
                    binding.webView.loadUrl("javascript:appCallBack('" + jsonObject + "');")
                }
            }
        }
    }
}
