/*
 * Extension members set a TextView's text and derive visibility from the same value, either for
 * the view itself or for its parent. They also provide small view utilities for colored
 * substrings, badge counts, detaching a view and scrolling a RecyclerView. Each visibility setter
 * updates visibility before assigning the text. The ones with 0 in the name also hide on zero
 * values, through isEmptyOr0 or UIUtilsSl.isEmptyAnd0. Nothing is stored beyond the views' own
 * properties.
 */
package tools.shenle.slbaseandroid.baseall.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import tools.shenle.slbaseandroid.tool.UIUtilsSl

var TextView.msgNum: CharSequence?
    get() {
        return text
    }
    set(value) {
        isGone = (UIUtilsSl.isEmptyAnd0(value))
        var int = 0
        var num: CharSequence? = value
        try {
            // A count above 99 is capped to "99+"; text that is not an integer is caught and shown
            // unchanged.
            int = num?.toString()?.toInt() ?: 0
            if (int > 99) {
                num = "99+"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        text = num
    }

fun TextView.setNumTextP(num: Int, endString: String = "", startString: String = "",replace0 :String ?= null) {
    // Zero shows replace0 only when replace0 is non-empty; otherwise the number itself is
    // formatted.
    text = if (num != 0 || replace0 == null || replace0.isEmpty()){
        // From 1000 up the value is shown in units of ten thousand with one decimal, so 25000
        // becomes "2.5万" between the prefix and suffix.
        if (num >= 1000) {
            val aNum = String.format("%.1f", num.toDouble() / 10000)
            "$startString$aNum" + "万" + endString
        } else {
            "$startString$num" + endString
        }
    } else replace0
}

var View.isInvisibleOrGone: Boolean
    get() {
        return isInvisible
    }
    set(value) {
        // Setting true hides the view with INVISIBLE and false hides it with GONE, so this setter
        // never makes the view visible; the getter reports only the INVISIBLE state.
        visibility = (if (value) View.INVISIBLE else View.GONE)
    }

var View.isParentVisible: Boolean
    get() {
        // A null parent reads as false, and setting the property then does nothing.
        return (parent as View?)?.visibility == View.VISIBLE
    }
    set(value) {
        (parent as View?)?.visibility = (if (value) View.VISIBLE else View.GONE)
    }


fun TextView.setTextWithVisible(booleanStr: String?, str: String?) {
    isVisible = !booleanStr.isNullOrBlank()
    text = str
}

fun TextView.setTextWith0Visible(booleanStr: String?, str: String?) {
    isVisible = !booleanStr.isEmptyOr0()
    text = str
}

fun TextView.setTextWithParentVisible(booleanStr: String?, str: String?) {
    (parent as View?)?.isVisible = !booleanStr.isNullOrBlank()
    text = str
}

fun TextView.setTextWith0ParentVisible(booleanStr: String?, str: String?) {
    (parent as View?)?.isVisible = !booleanStr.isEmptyOr0()
    text = str
}

var TextView.textColorRes: Int
    get() {
        return currentTextColor
    }
    set(value) {
        setTextColor(UIUtilsSl.getColor(value))
    }

var TextView.textWithVisible: CharSequence?
    get() {
        return text
    }
    set(value) {
        isVisible = !value.isNullOrBlank()
        text = value
    }

var TextView.textWith0Visible: CharSequence?
    get() {
        return text
    }
    set(value) {
        isVisible = !UIUtilsSl.isEmptyAnd0(value)
        text = value
    }

var TextView.textWithParentVisible: CharSequence?
    get() {
        return text
    }
    set(value) {
        (parent as View?)?.isVisible = !value.isNullOrBlank()
        text = value
    }

var TextView.textWithParent0Visible: CharSequence?
    get() {
        return text
    }
    set(value) {
        (parent as View?)?.isVisible = !UIUtilsSl.isEmptyAnd0(value)
        text = value
    }

fun TextView.setColorText(str:String,colorStr :String, color :Int) {
    val spannableString = SpannableString(str)
    when {
        str.contains(colorStr) -> {
            // Only the first occurrence of colorStr is colored; the exclusive-exclusive flag keeps
            // text inserted at either edge uncolored.
            val nameStartIndex = str.indexOf(colorStr)
            val nameEndIndex = nameStartIndex + colorStr.length
            spannableString.setSpan(
                ForegroundColorSpan(color),
                nameStartIndex,
                nameEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    setText(spannableString)
}

fun View.setOnClickListenerOnce(listener: View.OnClickListener?){
    setOnClickListener(ClickProxy(listener))
}

fun View.removeFromParent() {
    // Only a ViewGroup parent can remove the view; any other parent leaves it attached.
    this.parent?.let {
        when (it) {
            is ViewGroup -> it.removeView(this)
        }
    }
}
fun RecyclerView.moveToPosition(n: Int,isSmooth :Boolean = true) {
    fling(0,0)
    val manager = layoutManager
    // Only LinearLayoutManager and its subclasses handle the move; with any other manager the list
    // stays where it is.
    if (manager is LinearLayoutManager) {
        if (!isSmooth){
            // Jumps at once and places item n at the start edge with zero offset.
            manager?.scrollToPositionWithOffset(n, 0)
        }else{
            // -1 即 SNAP_TO_START，滚动后目标项对齐到开头
            var smoothScroller = object : LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference(): Int {
                    return -1
                }

                override fun getVerticalSnapPreference(): Int {
                    return -1
                }
            }
            // The scroller animates until item n is on screen and aligned with the start edge.
            smoothScroller.targetPosition = n
            manager?.startSmoothScroll(smoothScroller)
        }
    }
}
