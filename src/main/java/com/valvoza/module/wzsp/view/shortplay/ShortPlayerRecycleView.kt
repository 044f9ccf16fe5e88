package com.valvoza.module.wzsp.view.shortplay

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.RecyclerView

/**
 * 短视频列表：a RecyclerView that also watches two-finger pinches and reports the end of each
 * one, so the page can show or hide the player controls.
 */
class ShortPlayerRecycleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var scaleDetectorEndCall: ((ScaleGestureDetector) -> Unit)? = null

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            // scaleFactor is below 1 when the fingers closed and above 1 when they spread.
            scaleDetectorEndCall?.invoke(detector)
        }
    })

    fun setScaleDetectorEndCall(call: ((ScaleGestureDetector) -> Unit)?) {
        scaleDetectorEndCall = call
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every event is seen here first, including those a child player view consumes.
        scaleDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
