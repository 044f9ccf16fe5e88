/*
 * Tracks a touch from ACTION_DOWN, treats it as a drag once it moves farther than the system touch
 * slop, and moves the view by the finger's raw offset from where the touch began. Because it
 * intercepts only after the slop is passed, children keep their taps. onTouchEvent consumes every
 * event, so a tap on the view itself reaches UP and counts as a click. On release, a drag animates
 * to the nearest side edge; an UP without a drag reports onClick; CANCEL reports nothing.
 */
package tools.shenle.slbaseandroid.view.floatingview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * 可拖动的悬浮View，松手后吸附到最近的左右边缘；点击回调MagnetViewListener.onClick
 */
open class FloatingMagnetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var listener: MagnetViewListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    /**
     * Raw screen coordinates are used because the view moves under the finger, which would shift
     * local coordinates.
     */
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var isDrag = false

    init {
        isClickable = true
    }

    fun setMagnetViewListener(listener: MagnetViewListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Children (e.g. buttons of a log panel) keep their taps; a drag is taken over here.
        when (ev.actionMasked) {
            // Records the start point even when a child ends up handling the tap.
            MotionEvent.ACTION_DOWN -> startTouch(ev)
            MotionEvent.ACTION_MOVE -> if (!isDrag && moved(ev)) isDrag = true
        }
        return isDrag
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTouch(event)
            MotionEvent.ACTION_MOVE -> {
                if (!isDrag && moved(event)) isDrag = true
                if (isDrag) {
                    // Example: if x was 100 at the start and the finger moved from raw x 300 to
                    // 360, x becomes 160.
                    x = downX + event.rawX - downRawX
                    y = downY + event.rawY - downRawY
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDrag) moveToEdge() else if (event.actionMasked == MotionEvent.ACTION_UP) listener?.onClick(this)
                isDrag = false
            }
        }
        return true
    }

    private fun startTouch(ev: MotionEvent) {
        downRawX = ev.rawX
        downRawY = ev.rawY
        downX = x
        downY = y
        isDrag = false
    }

    private fun moved(ev: MotionEvent) =
        Math.abs(ev.rawX - downRawX) > touchSlop || Math.abs(ev.rawY - downRawY) > touchSlop

    /**
     * 吸附到父布局最近的左/右边，并保持在父布局上下范围内
     */
    fun moveToEdge() {
        val parent = parent as? View ?: return
        // Example: with a parent 1080 wide and a view 200 wide at x 500, the centre 600 is not
        // left of 540, so destX is 880.
        val toLeft = x + width / 2 < parent.width / 2
        val destX = if (toLeft) 0f else (parent.width - width).toFloat()
        // coerceAtLeast(0) keeps the range valid when the view is taller than its parent, because
        // coerceIn throws when min exceeds max.
        val destY = y.coerceIn(0f, (parent.height - height).coerceAtLeast(0).toFloat())
        animate().x(destX).y(destY).setDuration(200).start()
    }

    /**
     * 被移除时调用，通知监听
     */
    fun onRemove() {
        listener?.onRemove(this)
    }
}
