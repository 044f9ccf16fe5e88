/*
 * Callback for a tapped span that gets the view and the span's text, which may be null.
 */
package tools.shenle.slbaseandroid.tool

import android.view.View

interface ClickTextListener {
    /**返回点击的文字*/
    fun onClick(v: View, text: String?)
}
