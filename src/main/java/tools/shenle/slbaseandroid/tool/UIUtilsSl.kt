package tools.shenle.slbaseandroid.tool

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.math.RoundingMode
import tools.shenle.slbaseandroid.BaseApplicationSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.showToastM

/**
 * 界面相关的常用工具：上下文、屏幕尺寸、单位换算、吐司、跳转、键盘、价格格式化
 */
class UIUtilsSl {
    companion object {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getContext(): BaseApplicationSl = BaseApplicationSl.CONTEXT

        /**
         * 当前栈顶的Activity，没有时为null
         */
        @JvmStatic
        fun getActivity(): Activity? = ActivityLifecycleHelper.getLatestActivity()

        fun getResources(): Resources = getContext().resources

        fun getScreenWidth(): Int = getResources().displayMetrics.widthPixels

        fun getScreenHeight(): Int = getResources().displayMetrics.heightPixels

        fun getColor(id: Int): Int = ContextCompat.getColor(getContext(), id)

        fun getString(id: Int): String = getContext().getString(id)

        fun dip2px(dp: Float): Int = (dp * getResources().displayMetrics.density + 0.5f).toInt()

        fun dip2px(dp: Int): Int = dip2px(dp.toFloat())

        @JvmStatic
        fun dip2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

        fun px2dip(px: Float): Int = (px / getResources().displayMetrics.density + 0.5f).toInt()

        fun px2dip(px: Int): Int = px2dip(px.toFloat())

        fun sp2px(sp: Float): Int = (sp * getResources().displayMetrics.scaledDensity + 0.5f).toInt()

        fun sp2px(sp: Int): Int = sp2px(sp.toFloat())

        fun runInMainThread(r: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) r() else handler.post(r)
        }

        fun post(r: () -> Unit) {
            handler.post(r)
        }

        fun postDelayed(r: () -> Unit, delayMillis: Long) {
            handler.postDelayed(r, delayMillis)
        }

        /**
         * 任意线程都可调用的吐司，空内容不显示
         */
        fun showToastSafe(msg: String?) {
            if (msg.isNullOrEmpty()) return
            runInMainThread { Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show() }
        }

        /**
         * 有viewModel时交给页面的吐司LiveData显示，否则直接吐司
         */
        fun showToastSafeM(viewModel: BaseViewModelSl?, msg: String?) {
            if (viewModel != null) viewModel.showToastM(msg) else showToastSafe(msg)
        }

        fun showErr() {
            showToastSafe("网络连接失败，请检查网络")
        }

        fun isEmpty(s: CharSequence?): Boolean = s.isNullOrBlank() || s.toString() == "null"

        /**
         * 为空或数值为0（"0"、"0.00"）
         */
        fun isEmptyAnd0(s: CharSequence?): Boolean = isEmpty(s) || s.toString().trim().toDoubleOrNull() == 0.0

        fun startActivity(clazz: Class<*>, bundle: Bundle? = null) {
            val activity = getActivity()
            val intent = Intent(activity ?: getContext(), clazz)
            bundle?.let { intent.putExtras(it) }
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getContext().startActivity(intent)
            } else activity.startActivity(intent)
        }

        fun startActivityForResult(launcher: ActivityResultLauncher<Intent>, clazz: Class<*>, bundle: Bundle?) {
            val intent = Intent(getActivity() ?: getContext(), clazz)
            bundle?.let { intent.putExtras(it) }
            launcher.launch(intent)
        }

        /**
         * 关闭软键盘，不传view时用当前页面的焦点
         */
        fun closeWindowKeyBoard(view: View? = null) {
            val v = view ?: getActivity()?.let { it.currentFocus ?: it.window.decorView } ?: return
            (getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
        }

        fun openWindowKeyBoard(view: View) {
            view.requestFocus()
            (getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }

        fun onCopyUrl(text: String?) {
            val cm = getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
            showToastSafe("复制成功")
        }

        /**
         * 按比例取两种颜色之间的颜色
         */
        fun getCurrentColor(fraction: Float, startColor: Int, endColor: Int): Int =
            ArgbEvaluator().evaluate(fraction.coerceIn(0f, 1f), startColor, endColor) as Int

        /**
         * 还原被转义的html符号
         */
        fun replaceFh(str: String): String = str.replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&")

        /**
         * 手机号中间四位隐藏：13812345678 -> 138****5678
         */
        fun hidePhoneText(phone: String?): String {
            if (phone == null || phone.length < 7) return phone ?: ""
            return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
        }

        /**
         * 按3-4-4...分段：13812345678 -> 138 1234 5678
         */
        fun formatPhone(str: String, separator: String): String {
            val s = str.replace(separator, "")
            val sb = StringBuilder()
            s.forEachIndexed { i, c ->
                if (i == 3 || (i > 3 && (i - 3) % 4 == 0)) sb.append(separator)
                sb.append(c)
            }
            return sb.toString()
        }

        private fun price2(price: String?): String = try {
            BigDecimal(price?.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString()
        } catch (e: Exception) {
            "0.00"
        }

        /**
         * 价格保留两位小数，带¥：12.5 -> ¥12.50
         */
        fun formatPrice(price: String?): String = "¥" + price2(price)

        /**
         * 价格中间的整数部分用大号字：¥和小数部分为smallSize，整数部分为bigSize（单位sp）
         */
        fun formatMidPrice(price: String?, smallSize: Int, bigSize: Int = 16, isBold: Boolean = true): CharSequence {
            val str = formatPrice(price)
            val dot = str.indexOf(".")
            val ss = SpannableString(str)
            ss.setSpan(AbsoluteSizeSpan(smallSize, true), 0, str.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ss.setSpan(AbsoluteSizeSpan(bigSize, true), 1, dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isBold) ss.setSpan(StyleSpan(Typeface.BOLD), 1, dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return ss
        }
    }
}
