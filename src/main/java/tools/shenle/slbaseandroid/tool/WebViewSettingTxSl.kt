/*
 * Wraps a WebView from the imported SDK so an activity can show either remote pages or local HTML
 * fragments with the app's own settings and native dialogs. The init block calls setWebView, which
 * configures the settings, registers two JavaScript bridges and installs MWebViewClient plus a
 * chrome client that turns JS dialogs, geolocation prompts and fullscreen video into native UI.
 * When loadUrl gets a callback, each finished page sends its HTML back through the jsgetsource
 * bridge to JsGetSource, which passes it to the callback and to setLocOnTouch. setLocOnTouch fills
 * the shared urls list with image sources and attaches touchlistener, where a quick tap on an
 * image opens a picture viewer with that list.
 */
package tools.shenle.slbaseandroid.tool

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.FrameLayout

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import kotlin.math.abs

import tools.shenle.slbaseandroid.BaseApplicationSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.view.BaseMessageDialog

/**
 * When onlyShow is true, link taps load inside this WebView; otherwise MWebViewClient hands each
 * one to goWeb and keeps the current page.
 */
open class WebViewSettingTxSl(val activity: BaseViewModelVBActivitySl<*, *>, val webView: WebView, val onlyShow: Boolean) {
    /**
     * Exposed to page script as window.jsgetsource; onPageFinished calls showSource with the page
     * HTML.
     */
    inner class JsGetSource {
        @JavascriptInterface
        fun showSource(html: String) {
            // JavascriptInterface methods run on a bridge thread, so the scan is posted to the
            // view's thread because it ends by setting a touch listener on the WebView.
            webView.post { setLocOnTouch(html) }
            // The callback is not posted, so it runs on the thread that called showSource.
            urlCallBack?.onCallBack(html)
        }
    }

    @SuppressLint("JavascriptInterface")
    open fun setWebView() {
        val webSettings = webView.settings
        val appUA = webSettings.userAgentString
        // The engine's default agent is extended with appUserAgent, which is empty, followed by
        // the string from PackageUtils.getVersionName2Code.
        webSettings.userAgentString = appUA + appUserAgent + PackageUtils.getVersionName2Code()
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.builtInZoomControls = false
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.textZoom = textZoom
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.setEnableSmoothTransition(true)
        // LOAD_NO_CACHE makes every load go to the network instead of reading cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.savePassword = true
        webSettings.saveFormData = true
        webSettings.setGeolocationEnabled(true)
        // One private "databases" directory serves as both the geolocation and the database path.
        val dir: String = activity.getDir("databases", Context.MODE_PRIVATE).path
        webSettings.setGeolocationDatabasePath(dir)
        webSettings.setDatabaseEnabled(true)
        webSettings.setDomStorageEnabled(true)

        webSettings.setDatabasePath(dir)

        // These names become window.jsgetsource and window.ZytAppJs in page script; the script
        // injected in onPageFinished depends on the first name.
        webView.addJavascriptInterface(JsGetSource(), "jsgetsource")
        webView.addJavascriptInterface(ZytAppTjJs(), "ZytAppJs")
        webView.webViewClient = MWebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            // When the engine supplies no poster, the bitmap is decoded from the resource id
            // returned by getReplaceId.
            override fun getDefaultVideoPoster(): Bitmap? {
                LogUtils.w("   加载视频默认图片")
                return super.getDefaultVideoPoster()
                    ?: BitmapFactory.decodeResource(UIUtilsSl.getResources(), BaseApplicationSl.CONTEXT.getReplaceId())
            }

            @SuppressLint("AddJavascriptInterface")
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                val newWebView = WebView(activity)
                val webSettings = newWebView.settings
                val appUA = webSettings.userAgentString
                webSettings.userAgentString = appUA + appUserAgent + PackageUtils.getVersionName2Code()
                webSettings.javaScriptEnabled = true
                newWebView.webChromeClient = this
                (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()
                return true
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedIcon(view: WebView, icon: Bitmap) {
                super.onReceivedIcon(view, icon)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
            }

            // Confirm grants access and cancel denies it; the third argument is false both times,
            // so the choice is not retained and the prompt returns on the next request.
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissionsCallback?) {
                BaseMessageDialog(activity, false).setBackground(BaseMessageDialog.MAIN).setOnDialogSubmit {
                    callback?.invoke(origin, true, false)
                    null
                }.setMessage("是否允许 $origin 获取您的位置信息？").setSubmitText("确定").setCancelText("取消").setOnNOCDialogSubmit {
                    callback?.invoke(origin, false, false)
                    null
                }.show()
            }

            override fun onRequestFocus(view: WebView) {
                super.onRequestFocus(view)
            }

            // An empty full-size FrameLayout is shown while video loads.
            override fun getVideoLoadingProgressView(): View? {
                return FrameLayout(activity).apply {
                    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                }

            }

            // Landscape is forced only after the video view is in place; onHideCustomView sets
            // portrait, not the orientation that was active before.
            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                showCustomView(view, callback)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

            override fun onHideCustomView() {
                hideCustomView()
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            // Returning true keeps the page's alert blocked until result.confirm runs; the cancel
            // button is hidden, so confirm is the only way out.
            override fun onJsAlert(view: WebView, url: String?, message: String, result: JsResult): Boolean {
                BaseMessageDialog(activity, false).setBackground(BaseMessageDialog.MAIN).setOnDialogSubmit {
                    result.confirm()
                    null
                }.setMessage(message).setSubmitText("确定").setCancelGone(true).show()
                return true //将js的alert框替换为android的alert框
            }

            // The two buttons make the page's confirm() return true or false.
            override fun onJsConfirm(view: WebView, url: String?, message: String, result: JsResult): Boolean {
                BaseMessageDialog(activity, false).setBackground(BaseMessageDialog.MAIN).setOnDialogSubmit {
                    result.confirm()
                    null
                }.setMessage(message).setSubmitText("确定").setCancelText("取消").setOnNOCDialogSubmit {
                    result.cancel()
                    null
                }.show()
                return true
            }

            // Resolves the page's prompt through the same confirm and cancel dialog used by
            // onJsConfirm.
            override fun onJsPrompt(view: WebView, url: String?, message: String, defaultValue: String, result: JsPromptResult): Boolean {
                BaseMessageDialog(activity, false).setBackground(BaseMessageDialog.MAIN).setOnDialogSubmit {
                    result.confirm()
                    null
                }.setMessage(message).setSubmitText("确定").setCancelText("取消").setOnNOCDialogSubmit {
                    result.cancel()
                    null
                }.show()
                return true
            }

            override fun onJsBeforeUnload(view: WebView, url: String?, message: String, result: JsResult): Boolean {
                return super.onJsBeforeUnload(view, url, message, result)
            }
        }
    }


    inner class MWebViewClient : WebViewClient() {
        /**
         * Set on the first navigation passed to goWeb and cleared 500 ms later, so a second call
         * inside that window, for example a redirect 200 ms later, opens nothing more.
         */
        var isTiaoAgain: Boolean = false
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            println("start$url")

            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String?) {


            // Only runs when loadUrl was given a callback; the script sends "<head>" + the html
            // element's innerHTML + "</head>" to showSource.
            if (urlCallBack != null) view.loadUrl("javascript:window.jsgetsource.showSource('" + "<head>"
                    + "'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")

            super.onPageFinished(view, url)
        }

        @Deprecated("")
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            println(url)
            if (onlyShow) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (!isTiaoAgain) {
                isTiaoAgain = true
                BaseApplicationSl.CONTEXT.goWeb(activity, url)
                UIUtilsSl.postDelayed({
                    isTiaoAgain = false
                }, 500)
            }
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // 把错误返回
            if (urlCallBack != null) {
                // Errors reach the caller only when loadUrl set a callback.
                urlCallBack!!.onFailure(error)
            }
            super.onReceivedError(view, request, error)
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun setLocOnTouch(content: String) {
        var content = content
        // Cleared on each call so the list reflects only the latest content, which the tap handler
        // passes to showPic.
        urls.clear()
        var url = ""
        while (content.contains("<img src=\"") && content.contains("\" ")) {
            url = ""
            val start = content.indexOf("<img src=\"") + "<img src=\"".length
            val end = content.indexOf("\" ", start)
            val end2 = content.indexOf("\"/>", start)
            val end3 = content.indexOf("\"></p>", start)
            if (end != -1 && start >= end || start == 4) break
            if (end != -1 && end <= end2 || end2 == -1 || end3 != -1 && end3 <= end2) {
                if (end != -1 && end <= end3 || end3 == -1 || end2 != -1 && end2 <= end3) {
                    if (end != -1) {
                        url = content.substring(start, end) // 从start 开始截取url
                        urls.add(url)
                    }
                } else {
                    url = content.substring(start, end3) // 从start 开始截取url
                    urls.add(url)
                }
            } else {
                url = content.substring(start, end2) // 从start 开始截取url
                urls.add(url)
            }
            if (url.isEmpty()) break
            content = content.replace("<img src=\"$url", "")
        }
        // The listener is attached only after urls is filled, so an image tap always sees the
        // current list.
        webView.setOnTouchListener(touchlistener)
    }

    /**
     * Always returns false, so callers get no in-page back handling from this method.
     */
    fun onBack(): Boolean {
        return false
    }


    /**
     * 点击事件重写
     */
    var lastclick: Long = 0
    /**
     * Coordinates and time of the last ACTION_DOWN, compared on ACTION_UP to decide whether the
     * gesture was a tap.
     */
    var x = 0
    var y = 0
    var currentTime: Long = 0
    var urls: MutableList<String> = ArrayList()

    /**
     * An ACTION_UP counts as a tap when it is within 5 px of the down point, under 400 ms after
     * it, and at least 500 ms after the previous tap; e.g. down at (100,200), up at (103,198) 150
     * ms later with the last tap 600 ms ago qualifies. Every branch returns false so the WebView
     * still scrolls and clicks normally.
     */
    private val touchlistener = View.OnTouchListener { view, motionEvent ->

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                x = motionEvent.x.toInt()
                y = motionEvent.y.toInt()
                currentTime = System.currentTimeMillis()
                false
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second finger marks the gesture so the next ACTION_UP is skipped instead of
                // read as a tap.
                isStopFinish = true
                false
            }

            MotionEvent.ACTION_POINTER_UP -> {
                isStopFinish = true
                false
            }

            MotionEvent.ACTION_UP -> {
                if (view == null) {
                    isStopFinish = false
                    return@OnTouchListener false
                }
                if (isStopFinish) {
                    isStopFinish = false
                } else if (abs(x - motionEvent.x) < 5 && abs(y - motionEvent.y) < 5 && System.currentTimeMillis() - currentTime < 400 && System.currentTimeMillis() - lastclick >= 500) {
                    lastclick = System.currentTimeMillis()
                    val hitTestResult = webView.hitTestResult ?: return@OnTouchListener false

                    // For these hit types, extra holds the image URL.
                    if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        Log.e("img", "保存这个图片！" + hitTestResult.extra)
                        val s = hitTestResult.extra.toString()
                        // A URL already in the list opens the viewer at that image; an unlisted
                        // http URL is appended first and stays in the list until setLocOnTouch
                        // clears it.
                        if (s != "" && urls.size != 0 && urls.contains(s)) {
                            BaseApplicationSl.CONTEXT.showPic(s, urls as ArrayList<String>)
                        } else if (s.startsWith("http")) {
                            if (!urls.contains(s)) urls.add(s)
                            BaseApplicationSl.CONTEXT.showPic(s, urls as ArrayList<String>)
                        }
                    }
                }
                false
            }

            else -> false
        }
    }


    private var customViewCallback: CustomViewCallback? = null
    private var isStopFinish = false
    private var fullscreenContainer: FrameLayout? = null
    private var customView: View? = null


    /**
     * Puts the video view inside a black FullscreenHolder over the whole decor view, hides the
     * status bar and keeps the callback for hideCustomView.
     */
    private fun showCustomView(view: View, callback: CustomViewCallback) {        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }

        // The cast requires the window's decor view to be a FrameLayout.
        val decorView = activity.window.decorView as FrameLayout
        fullscreenContainer = FullscreenHolder(activity)
        fullscreenContainer!!.addView(view, COVER_SCREEN_PARAMS)
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS)
        customView = view
        setStatusBarVisibility(false)
        customViewCallback = callback
    }

    /**
     * Starts an ACTION_VIEW intent for the URL when some activity can handle it, otherwise calls
     * openLinkBySystem; exceptions from parsing or starting are caught and printed.
     */
    private fun openOtherApp(url: String) {
        try {
            val uri = Uri.parse(url)
            val it = Intent(Intent.ACTION_VIEW, uri)
            if (isInstall(it)) {
                LogUtils.d("$url,  当前Uri==========>$uri")
                activity.startActivity(it)
            } else {
                openLinkBySystem(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openLinkBySystem(url: String?) {
        val uri = Uri.parse(url)
        val it = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(it)
    }

    /**
     * 判断当前apk是否安装
     */
    private fun isInstall(intent: Intent): Boolean {
        return activity.packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    /**
     * Undoes showCustomView: the status bar comes back, the container is removed, the engine is
     * told the view is hidden and the WebView is made visible again. It does nothing when no
     * custom view is showing.
     */
    private fun hideCustomView() {
        if (customView == null) {
            return
        }
        setStatusBarVisibility(true)
        val decorView = activity.window.decorView as FrameLayout
        decorView.removeView(fullscreenContainer)
        fullscreenContainer = null
        customView = null
        customViewCallback!!.onCustomViewHidden()
        webView.visibility = View.VISIBLE
    }

    private fun setStatusBarVisibility(visible: Boolean) {
        // setFlags with FLAG_FULLSCREEN as the mask sets that one flag when hiding and clears it
        // when showing, leaving other window flags alone.
        @SuppressLint("InlinedApi") val flag = if (visible) 0 else WindowManager.LayoutParams.FLAG_FULLSCREEN
        activity.window.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    val appUserAgent = ""
    val textZoom = 100

    /**
     * Set only by loadUrl, which also resets it to null when no callback is passed; while null,
     * page source is not injected and errors are not forwarded.
     */
    private var urlCallBack: BaseCallBack? = null

    /**
     * Kotlin runs initializers in textual order, so this block must stay below appUserAgent and
     * textZoom; placed above them, setWebView would read them before they are set.
     */
    init {
        setWebView()
    }

    /**
     * Wraps image tags in <click> markers, runs the text through replaceFh, and scans images
     * before loading so taps work at once; unless selfType is true, the fragment is placed inside
     * the getHtmlData template. host is the base URL for relative links.
     */
    fun loadNomorlData(host: String?, detailsData: String, selfType: Boolean = false) {
        var detailsData = detailsData
        detailsData = detailsData.replace("<img", "<click><img").replace("img>", "img><\\click>")
        detailsData = UIUtilsSl.replaceFh(detailsData)
        setLocOnTouch(detailsData)
        if (selfType) webView.loadDataWithBaseURL(host, detailsData, "text/html;charset=utf-8", "utf-8", null)
        else webView.loadDataWithBaseURL(host, getHtmlData(detailsData), "text/html;charset=utf-8", "utf-8", null)
    }

    fun loadUrl(url: String?, callBack: BaseCallBack? = null) {
        urlCallBack = callBack
        webView.loadUrl(url)
    }

    /**
     * Consumes every touch so nothing under the fullscreen video reacts, and paints a black
     * background behind it.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }

        init {
            setBackgroundColor(ctx.resources.getColor(android.R.color.black))
        }
    }

    /**
     * Exposed to page script as window.ZytAppJs; its method only logs and ignores all its
     * arguments.
     */
    class ZytAppTjJs {
        @JavascriptInterface
        fun zhueOnTj(module_name: String?, op_name: String?, op_id: Int,
                     commodity_name: String?, redirect_page: String?) {
            LogUtils.d("zhueOnTj")
        }
    }

    companion object {
        /**
         * One shared match-parent layout is used for both the fullscreen container and the video
         * view inside it.
         */
        val COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        /**
         * Builds a full page with a non-zoomable device-width viewport, 15px page padding and
         * images capped at 100% width so wide images shrink to fit the screen.
         */
        fun getHtmlData(bodyHTML: String): String {
            val head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:20px;padding:0px;margin:0px} p{padding:0px;margin:0px;margin-bottom:0px;font-size:18px;color:#222222;line-height: 32px;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head><body>" + bodyHTML + "</body></html>"
            return head
        }
    }
}
