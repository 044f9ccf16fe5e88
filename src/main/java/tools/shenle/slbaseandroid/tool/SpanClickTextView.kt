/*
 * Makes text spans and clickable image spans respond to taps inside a TextView without also firing
 * the view's own click. ClickableMovementMethod maps a touch to a text offset, runs the span's
 * onClick on release and sets linkHit on a SpanClickTextView. performClick reads that flag to skip
 * the normal click, and onTouchEvent clears it at the start of each event.
 */
package tools.shenle.slbaseandroid.tool

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 *
 * 支持点击Span的TextView
 */

class SpanClickTextView : AppCompatTextView {

    var linkHit = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    /**
     * Returns true without calling super when the touch hit a span, so no OnClickListener runs.
     */
    override fun performClick(): Boolean {
        return if (linkHit) true else super.performClick()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        linkHit = false
        return super.onTouchEvent(event)
    }

    fun init() {
    }

    /**
     * support click image span
     */
    abstract class ClickableImageSpan : CenterAlignImageSpan {
        abstract fun onClick(view: View)

        constructor(b: Drawable, verticalAlignment: Int) : super(b, verticalAlignment)

        constructor(b: Drawable) : super(b)
    }

    class ClickableMovementMethod : LinkMovementMethod() {

        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
             if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

                val x = event.x.toInt()
                val y = event.y.toInt()

                // Turns the touch position into text coordinates by removing padding and adding
                // scroll. For example, x 120 with totalPaddingLeft 20 and scrollX 0 gives 100;
                // then the line at currentY and the character offset at 100 in that line are
                // found.
                val initialX = x - widget.totalPaddingLeft
                val initialY = y - widget.totalPaddingTop

                val currentX = initialX + widget.scrollX
                val currentY = initialY + widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(currentY)
                val off = layout.getOffsetForHorizontal(line, currentX.toFloat())

                // Text spans take precedence over image spans when both cover off.
                val touchSpans = buffer.getSpans(off, off, ClickableSpan::class.java)

                val spanImages = buffer.getSpans(off, off, ClickableImageSpan::class.java)

                // onClick runs only on UP and only when x lies between 0 and the line's width,
                // because getOffsetForHorizontal maps a touch past the line's end to its last
                // character. DOWN on a span still returns true and marks linkHit.
                if (touchSpans.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP && currentX.toFloat() < layout.getLineWidth(line) && currentX > 0) {
                        touchSpans[0].onClick(widget)
                    }
                    if (widget is SpanClickTextView) {
                        widget.linkHit = true
                    }
                    return true
                } else if (spanImages.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP && currentX.toFloat() < layout.getLineWidth(line) && currentX > 0) {
                        spanImages[0].onClick(widget)
                    }
                    if (widget is SpanClickTextView) {
                        widget.linkHit = true
                    }
                    return true
                }

            }

            // Other actions and touches that hit no span return false, with no handling from the
            // base LinkMovementMethod.
            return false
        }

        companion object {
            fun getInstance(): ClickableMovementMethod {
                return Inner.sInstance
            }

            /**
             * The holder object is initialised on first access, so the shared instance is created
             * lazily.
             */
            private object Inner {
                val sInstance = ClickableMovementMethod()
            }
        }
    }
}
