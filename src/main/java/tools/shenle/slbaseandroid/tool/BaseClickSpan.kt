/*
 * Wraps text in a ClickableSpan that sends taps, along with its text, to an optional
 * ClickTextListener. It draws the text in the given color and underlines it only when underline is
 * true.
 */
package tools.shenle.slbaseandroid.tool

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import tools.shenle.slbaseandroid.baseall.extensions.toColor

class BaseClickSpan(
    val text: String?,
    var color: Int,
    val underline: Boolean = false,
    val click: ClickTextListener?
) : ClickableSpan() {
    override fun onClick(view: View) {
        // Does nothing when no listener was given.
        click?.onClick(view, text)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color.toColor()
        ds.isUnderlineText = underline
    }
}
