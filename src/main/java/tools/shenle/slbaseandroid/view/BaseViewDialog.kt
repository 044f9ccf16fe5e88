/*
 * Wraps an AlertDialog that shows a holder's root view inside a FrameLayout from a fixed layout,
 * and shows itself as soon as it is built. The constructor shows the dialog once, swaps the window
 * content for that layout, adds the holder's view, assigns itself to the holder's something
 * property and installs a back-key filter. It then calls show(), which picks full-screen,
 * full-width or default sizing. Later calls can change back-key handling, listeners and soft input
 * mode.
 */
package tools.shenle.slbaseandroid.view

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.tool.ScreenUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 页面：Activity中自定义弹出框(UI通过增加View实现)
 *
 * @param isFull 是否全屏弹窗
 * @param isFullWeight 是否横向全屏弹窗
 * @param theme 主题
 */
class BaseViewDialog(
    val context: Activity,
    val holder: BaseHolderSl<*, *>?,
    val isFull: Boolean = false,
    val isFullWeight: Boolean = false,
    val theme: Int? = null,
) {
    private var enableBack = true
    val ad = AlertDialog.Builder(
        context,
        theme ?: if (isFull) R.style.AlertDialogFullStyle else R.style.AlertDialogStyle
    ).create()

    private val window: Window

    init {
        ad.setView(EditText(context))
        // Showing first lets the AlertDialog install its own layout, so the setContentView below
        // replaces it rather than being overwritten.
        ad.show()
        window = ad.window!!
        window.setContentView(R.layout.dialog_base_view)
        window.setBackgroundDrawable(ColorDrawable(UIUtilsSl.getColor(R.color.transparent)))
        val fl: FrameLayout = window.findViewById(R.id.fl)!!
        holder?.getRootView()?.let { fl.addView(it) }
        holder?.something = this
        // Returning true consumes the back key only while enableBack is false; otherwise the
        // default cancel runs.
        ad.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK && !enableBack
        }
        show()
    }

    fun show() {
        if (isFull) {
            showFull()
        } else if (isFullWeight) {
            showFullWeight()
        } else {
            ad.show()
        }

    }

    /**
     * Takes the activity decor view's current pixel size; if that view is not yet laid out, both
     * values are 0.
     */
    fun showFull() {
        val dm = context.window.decorView
        val screenWidth = dm.width
        val screenHeight = dm.height
        val dialogWindow = ad.window
        val lp = dialogWindow?.attributes
        if (lp != null) {
            lp.width = screenWidth
            lp.height = screenHeight
            ad.window?.attributes = lp
            ad.show()
        }
    }

    fun showFullWeight() {
        val dm = context.window.decorView
        val screenWidth = dm.width
        val screenHeight = dm.height
        val dialogWindow = ad.window
        val lp = dialogWindow?.attributes
        if (lp != null) {
            lp.width = screenWidth
            // Only the height differs from showFull, coming from the content area instead of the
            // whole decor view.
            lp.height = ScreenUtil.getContentViewHeight(context)
            ad.window?.attributes = lp
            ad.show()
        }
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean?) {
        // A null argument throws NullPointerException here.
        ad.setCanceledOnTouchOutside(canceledOnTouchOutside!!)
    }

    fun setOnCancelListener(listener: DialogInterface.OnDismissListener?) {
        // Registered as a dismiss listener, so it fires on every dismissal, not only on cancel.
        ad.setOnDismissListener(listener)
    }

    fun setWindowMode(mode: Int) {
        ad.window!!.setSoftInputMode(mode)
    }

    fun isShow(): Boolean {
        return ad.isShowing
    }

    fun dismiss() {
        try {
            ad.dismiss()
        } catch (e: Exception) {
            // Failures from dismiss are printed and not rethrown.
            e.printStackTrace()
        }
    }

    /**
     * Returns this so calls can be chained; false makes the back key do nothing.
     */
    fun setBackDissmiss(enableBack: Boolean): BaseViewDialog {
        this.enableBack = enableBack
        return this
    }
}
