/*
 * Holds a permission-hint dialog that shows a title and content over a background as tall as the
 * screen. show fills the binding and opens the dialog through showViewTC, then keeps it in
 * showGGTC. dismiss, isShow and setOnDissmissListener act on that field, so before the first show
 * they do nothing or return null.
 */
package tools.shenle.slbaseandroid.tool

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater

import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.showViewTC
import tools.shenle.slbaseandroid.databinding.LayoutBasePermissionTsTcBinding
import tools.shenle.slbaseandroid.view.BaseViewDialog

/**
 * The cast throws if the activity is not a BaseActivitySl.
 */
class BasePermissionTcHolder(activity: Activity) :
    BaseHolderSl<LayoutBasePermissionTsTcBinding, String>(activity as BaseActivitySl<*>) {
    //权限提示弹窗
    private var showGGTC: BaseViewDialog? = null

    fun show(
        title: String,
        content: String,
    ) {
        binding.rlBg.layoutParams.height = UIUtilsSl.getScreenHeight()
        binding.tvTsTitle.text = title
        binding.tvTs.text = content
        // The earlier dialog is passed back in, so a repeated show can reuse it instead of
        // stacking a new one.
        showGGTC = this.activity.showViewTC(this, showGGTC, true)
        showGGTC?.setCanceledOnTouchOutside(true)
    }

    override fun getViewBinding(): LayoutBasePermissionTsTcBinding {
        // Inflates the binding without a parent through its static inflate(LayoutInflater) method.
        return LayoutBasePermissionTsTcBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java
        ).invoke(null, this.activity.layoutInflater) as LayoutBasePermissionTsTcBinding
    }

    override fun refreshView() {

    }

    fun dismiss() {
        showGGTC?.dismiss()
    }

    fun isShow(): Boolean? {
        return showGGTC?.isShow()
    }

    fun setOnDissmissListener(listener: DialogInterface.OnDismissListener) {
        showGGTC?.setOnCancelListener(listener)
    }
}
