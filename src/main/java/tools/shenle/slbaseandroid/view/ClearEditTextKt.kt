/*
 * Extension form of the amount check for any EditText, with the same steps as
 * ClearEditText.limit2W; @file:JvmName makes Java callers reach it through ClearEditTextKt.
 */
@file:JvmName("ClearEditTextKt")

package tools.shenle.slbaseandroid.view

import android.text.Editable
import android.widget.EditText
import tools.shenle.slbaseandroid.baseall.extensions.is0Start
import java.util.Locale

/**
 * 将金额输入的格式强制为两位小数
 * @return 输入无需修改时返回 true
 */
fun EditText.limit2W(s: Editable?): Boolean {
    if (s.is0Start()) {
        val text = s.toString().substring(1)
        setText(text)
        setSelection(text.length)
        return false
    } else if (s.isNullOrBlank() || s.toString() == ".") {
        return false
    } else try {
        val text = "%.2f".format(Locale.ROOT, s.toString().toDouble())
        // For example, '5.678' formats to '5.68' and is rewritten with the cursor at the end.
        if (s.length > text.length) {
            setText(text)
            setSelection(text.length)
            return false
        }
        return true
    } catch (e: Exception) {
        return true
    }
}
