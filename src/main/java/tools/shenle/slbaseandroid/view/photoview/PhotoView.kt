/*
 * Shows a drawable that the user can pinch-zoom, double-tap to zoom in or back to fit, and drag
 * while enlarged; a confirmed single tap calls finishInterface.onBack unless stopFinish was set
 * during that touch. The drawn matrix is baseMatrix, which fits the drawable centred in the view,
 * followed by suppMatrix, which holds the user's zoom and pan. Every gesture edits suppMatrix and
 * then calls applyMatrix, which shifts suppMatrix so the image stays centred or edge-filled before
 * setting imageMatrix. A layout change rebuilds baseMatrix, and a new drawable also clears
 * suppMatrix first.
 */
package tools.shenle.slbaseandroid.view.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import tools.shenle.slbaseandroid.baseinterface.FinishInterface

/**
 * 查看大图：双指缩放、双击放大/还原、放大后拖动；单击调用finishInterface.onBack退出。
 * 长按后调用setStopFinish()，这次抬手的单击不退出。
 */
@SuppressLint("ClickableViewAccessibility")
class PhotoView(context: Context, private val finishInterface: FinishInterface?) : AppCompatImageView(context) {
    /**
     * Fit-centre transform from drawable bounds to view bounds; rebuilt only in updateBaseMatrix.
     */
    private val baseMatrix = Matrix()
    /**
     * User zoom and pan, applied after baseMatrix, so a scale of 1 here means the image is at its
     * fitted size.
     */
    private val suppMatrix = Matrix()
    /**
     * Scratch result of baseMatrix then suppMatrix; recomputed in full on every applyMatrix call.
     */
    private val drawMatrix = Matrix()
    /**
     * Cleared on each ACTION_DOWN and consumed by the next confirmed single tap, so it only
     * affects the touch in which setStopFinish was called.
     */
    private var stopFinish = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale = getScale()
            // Clamps the step so the resulting zoom stays within MIN_SCALE..MAX_SCALE: at scale 3
            // the range is 1/3..4/3, so a detector factor of 2 becomes 4/3 and the zoom lands on
            // 4.
            val factor = detector.scaleFactor.coerceIn(MIN_SCALE / scale, MAX_SCALE / scale)
            suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (stopFinish) stopFinish = false else finishInterface?.onBack(this@PhotoView)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Toggle: any zoom above fit resets to fit; otherwise it zooms 2.5x around the tapped
            // point.
            if (getScale() > MIN_SCALE) suppMatrix.reset() else suppMatrix.postScale(MID_SCALE, MID_SCALE, e.x, e.y)
            applyMatrix()
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The distances are the previous position minus the current one, so they are negated
            // to move the image with the finger; at fit scale applyMatrix re-centres the image,
            // which cancels the drag.
            suppMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            performLongClick()
        }
    })

    init {
        // MATRIX makes ImageView draw with imageMatrix exactly as set by applyMatrix.
        scaleType = ScaleType.MATRIX
        setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) stopFinish = false
            // Both detectors see every event, scale first, so a pinch and a drag can act on the
            // same move events.
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            // While zoomed in, the pager must not take the drag away from the image.
            parent?.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE)
            // Consuming every event keeps the detectors receiving whole gesture sequences.
            true
        }
    }

    /**
     * 长按弹出菜单时调用，抬手的那次单击不退出页面
     */
    fun setStopFinish() {
        stopFinish = true
    }

    /**
     * Only MSCALE_X is read; suppMatrix only ever gets uniform scaling and translation, so it
     * stands for the zoom relative to the fitted size.
     */
    private fun getScale(): Float {
        val v = FloatArray(9)
        suppMatrix.getValues(v)
        return v[Matrix.MSCALE_X]
    }

    /**
     * The fit depends on the view's size, so it is redone whenever layout assigns a frame.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        updateBaseMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        // A new image starts at its fitted size, with no zoom or pan carried over.
        suppMatrix.reset()
        updateBaseMatrix()
    }

    /**
     * 图片按比例居中完整显示
     */
    private fun updateBaseMatrix() {
        val d = drawable ?: return
        // Waits until the view is measured and the drawable reports a positive size; otherwise the
        // previous baseMatrix stays.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER
        )
        applyMatrix()
    }

    /**
     * 限制拖动范围：图片比控件小的方向居中，大的方向不露出空白
     */
    private fun applyMatrix() {
        val d = drawable ?: return
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        // Maps the drawable's bounds through the current transform to get where the image lies on
        // screen.
        drawMatrix.mapRect(rect)
        val dx = when {
            // Narrower than the view: centre it. With width 1000, an image 600 wide whose left
            // edge is at 100 gets dx = 400 / 2 - 100 = 100, moving its left edge to 200.
            rect.width() <= width -> (width - rect.width()) / 2 - rect.left
            // Wider than the view: a gap on the left is closed by pulling the left edge back to 0,
            // and a gap on the right by pushing the right edge out to the view width.
            rect.left > 0 -> -rect.left
            rect.right < width -> width - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= height -> (height - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < height -> height - rect.bottom
            else -> 0f
        }
        // The correction goes into suppMatrix itself, so the next gesture starts from the
        // corrected position.
        suppMatrix.postTranslate(dx, dy)
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        imageMatrix = drawMatrix
    }

    companion object {
        /**
         * Zoom limits in suppMatrix units, that is, multiples of the fitted size.
         */
        private const val MIN_SCALE = 1f
        private const val MID_SCALE = 2.5f
        private const val MAX_SCALE = 4f
    }
}
