/*
 * Wraps an AlertDialog around an inflated message layout. Its optional parts (description, input
 * box, custom view holder, error text) start hidden, and the chained setters reveal them. The
 * setters only write to the binding or store one of two callbacks, so they can be called in any
 * order, before or after show(). The confirm button passes the input text to the submit callback
 * and closes only when that callback returns null. The cancel button calls its callback and then
 * closes.
 */
package tools.shenle.slbaseandroid.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.databinding.BaseDialogMessageBinding
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 提示弹窗：标题、可选的说明文字、输入框或自定义View，确定/取消两个按钮。
 * 各set方法可链式调用，show()后显示。
 *
 * @param cancelable 返回键和点外部能否关闭
 */
class BaseMessageDialog(val activity: Activity, cancelable: Boolean = true) {
    /**
     * Public so callers can reach parts of the layout that no setter covers.
     */
    val binding: BaseDialogMessageBinding = BaseDialogMessageBinding.inflate(activity.layoutInflater)
    private val dialog: AlertDialog = AlertDialog.Builder(activity, R.style.AlertDialogStyle)
        .setView(binding.root)
        .setCancelable(cancelable)
        .create()
    /**
     * Both callbacks receive the input box text, even when the input box was never shown.
     */
    private var onSubmit: ((String) -> String?)? = null
    private var onCancel: ((String) -> String?)? = null

    init {
        // The transparent window background lets the layout's own background define the visible
        // shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.tvTsDsc.visibility = View.GONE
        binding.llDsc.visibility = View.GONE
        binding.flMessageDialog.visibility = View.GONE
        binding.tvErrTs.visibility = View.GONE
        binding.submitDialog.setOnClickListener {
            // A returned text is shown as the error and keeps the dialog open.
            val err = onSubmit?.invoke(binding.etDsc.text.toString())
            // With no submit callback the result is null, so confirm simply closes; a non-null
            // result, even an empty one, keeps the dialog open.
            if (err == null) dismiss() else setEditErrTs(err)
        }
        binding.cancelDialog.setOnClickListener {
            // The cancel callback's return value is ignored.
            onCancel?.invoke(binding.etDsc.text.toString())
            dismiss()
        }
    }

    fun setTitle(title: String?): BaseMessageDialog {
        binding.tvTsTitle.text = title
        // A null or empty title hides the title row, so setMessage(null) hides it too.
        binding.tvTsTitle.isVisible = !title.isNullOrEmpty()
        return this
    }

    fun setTitleGravity(gravity: Int): BaseMessageDialog {
        binding.tvTsTitle.gravity = gravity
        return this
    }

    /**
     * 只有一段文字的弹窗（如网页的alert/confirm），文字放在标题处
     */
    fun setMessage(message: String?): BaseMessageDialog = setTitle(message)

    /**
     * 标题下的说明文字
     */
    fun setShowDsc(dsc: String?): BaseMessageDialog {
        binding.tvTsDsc.text = dsc
        binding.tvTsDsc.isVisible = !dsc.isNullOrEmpty()
        return this
    }

    fun setSubmitText(text: String?): BaseMessageDialog {
        binding.submitDialog.text = text
        return this
    }

    fun setCancelText(text: String?): BaseMessageDialog {
        binding.cancelDialog.text = text
        return this
    }

    /**
     * 隐藏取消按钮，只留确定
     */
    fun setCancelGone(gone: Boolean): BaseMessageDialog {
        binding.cancelDialog.isVisible = !gone
        // The separator line is hidden together with the cancel button.
        binding.fengeLine.isVisible = !gone
        return this
    }

    /**
     * 确定按钮的颜色：MAIN主题色，ORANGE橙色
     */
    fun setBackground(type: Int): BaseMessageDialog {
        // Any type other than ORANGE, not only MAIN, gives the main colour.
        binding.submitDialog.setTextColor(UIUtilsSl.getColor(if (type == ORANGE) R.color.orange else R.color.main))
        return this
    }

    /**
     * 点确定：参数为输入框内容；返回null关闭弹窗，返回文字则显示为错误提示并保留弹窗
     */
    fun setOnDialogSubmit(listener: ((String) -> String?)?): BaseMessageDialog {
        onSubmit = listener
        return this
    }

    /**
     * 点取消：回调后关闭弹窗
     */
    fun setOnNOCDialogSubmit(listener: ((String) -> String?)?): BaseMessageDialog {
        onCancel = listener
        return this
    }

    /**
     * 在说明下面放入自定义View
     */
    fun setShowView(view: View?): BaseMessageDialog {
        binding.flMessageDialog.removeAllViews()
        view?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            binding.flMessageDialog.addView(it)
        }
        // Passing null clears the holder and hides it.
        binding.flMessageDialog.isVisible = view != null
        return this
    }

    /**
     * 显示输入框
     * @param onTextChange 输入内容变化后回调，可配合setEditErrTs即时提示
     */
    fun setShowDscEdit(
        hint: String?,
        text: String? = null,
        inputType: Int? = null,
        minLines: Int? = null,
        maxLen: Int? = null,
        maxLines: Int? = null,
        digits: String? = null,
        onTextChange: ((Editable) -> Unit)? = null,
    ): BaseMessageDialog {
        val et = binding.etDsc
        binding.llDsc.visibility = View.VISIBLE
        inputType?.let { et.inputType = it }
        digits?.let { et.keyListener = DigitsKeyListener.getInstance(it) }
        // Replaces all existing input filters with just this length filter.
        maxLen?.let { et.filters = arrayOf(InputFilter.LengthFilter(it)) }
        minLines?.let { et.minLines = it }
        maxLines?.let { et.maxLines = it }
        et.hint = hint
        et.textAfterChange = onTextChange
        et.setText(text ?: "")
        // Moves the caret to the end of the preset text, or to 0 when there is none.
        et.setSelection(et.text?.length ?: 0)
        return this
    }

    /**
     * 输入框下的错误提示，null时隐藏
     */
    fun setEditErrTs(err: String?): BaseMessageDialog {
        binding.tvErrTs.text = err
        binding.tvErrTs.isVisible = !err.isNullOrEmpty()
        return this
    }

    fun setCanceledOnTouchOutside(cancel: Boolean): BaseMessageDialog {
        dialog.setCanceledOnTouchOutside(cancel)
        return this
    }

    fun show(): BaseMessageDialog {
        // Showing a dialog for an activity that is finishing can throw, so the call is skipped in
        // that case.
        if (!activity.isFinishing) dialog.show()
        return this
    }

    fun isShowing(): Boolean = dialog.isShowing

    fun dismiss() {
        // dismiss() can be called in any state; any exception from the dialog is printed and
        // dropped.
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * MAIN and ORANGE are the values that setBackground checks.
         */
        const val MAIN = 0
        const val ORANGE = 1
    }
}
