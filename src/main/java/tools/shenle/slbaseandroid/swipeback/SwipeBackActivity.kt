package tools.shenle.slbaseandroid.swipeback

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Root of every activity. When supportSlideBack() is true, a drag that starts at the left edge moves
 * the page with the finger; released past a third of the width it finishes the activity, otherwise
 * it slides back.
 */
open class SwipeBackActivity : AppCompatActivity() {
    private var downX = -1f
    private var dragging = false

    open fun supportSlideBack(): Boolean = true

    private val content: View
        get() = window.decorView

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!supportSlideBack()) return super.dispatchTouchEvent(ev)
        val edge = 24 * resources.displayMetrics.density
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = if (ev.rawX <= edge) ev.rawX else -1f
            MotionEvent.ACTION_MOVE -> if (downX >= 0) {
                val dx = ev.rawX - downX
                if (!dragging && dx > edge) {
                    dragging = true
                    val cancel = MotionEvent.obtain(ev)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                }
                if (dragging) {
                    content.translationX = dx.coerceAtLeast(0f)
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                downX = -1f
                val width = content.width.toFloat()
                if (ev.actionMasked == MotionEvent.ACTION_UP && content.translationX > width / 3) {
                    content.animate().translationX(width).setDuration(150).withEndAction {
                        finish()
                        overridePendingTransition(0, 0)
                    }.start()
                } else {
                    content.animate().translationX(0f).setDuration(150).start()
                }
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
