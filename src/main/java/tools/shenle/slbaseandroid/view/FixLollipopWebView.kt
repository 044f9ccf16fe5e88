/*
 * Builds a WebView whose constructors all pass their context through getFixedContext first. On SDK
 * levels below 23, the WebView receives a new context created from an empty Configuration instead
 * of the caller's context. On 23 and above the caller's context is passed through unchanged.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class FixLollipopWebView : WebView {

    constructor(context: Context) : super(getFixedContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(getFixedContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(getFixedContext(context), attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        getFixedContext(context), attrs, defStyleAttr, defStyleRes)

    companion object {
        //Android 6.0 以下使用新的配置上下文创建 WebView
        fun getFixedContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT < 23) {
                context.createConfigurationContext(Configuration())
            } else context
        }
    }
}
