/*
 * A ClickableSpan that reports its text to a BaseCallBack when tapped and draws that text with a
 * chosen color and optional underline.
 */
package tools.shenle.slbaseandroid.tool

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import tools.shenle.slbaseandroid.baseinterface.BaseCallBack

/**
 * 可点击富文本
 */
class MyClickSpan(
    private val text: String?,
    private var color: Int,
    private val underline: Boolean,
    private val callBack: BaseCallBack?
) : ClickableSpan() {

    override fun onClick(view: View) {
        callBack?.onCallBack(text)
    }

    override fun updateDrawState(ds: TextPaint) {
        // A color of 0 is replaced by the android.R.color.black resource id and, since the field
        // is a var, stays replaced for every later draw.
        if (color == 0) {
            color = android.R.color.black
        }
        ds.color = UIUtilsSl.getColor(color)//设置文字颜色
        ds.isUnderlineText = underline//设置下划线
    }

}
