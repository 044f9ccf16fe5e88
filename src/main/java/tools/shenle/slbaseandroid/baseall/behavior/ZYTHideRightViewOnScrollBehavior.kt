/*
 * Slides a CoordinatorLayout child to the right and dims it while vertical content scrolls down,
 * then brings it back fully opaque when scrolling reverses. onLayoutChild records how far the
 * child must travel, and onNestedScroll picks a direction from the consumed vertical scroll.
 * slideUp and slideDown then update the shared state, notify the listener and start a property
 * animation, cancelling any running one so the new animation starts from the child's current
 * position.
 */
package tools.shenle.slbaseandroid.baseall.behavior

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.animation.AnimationUtils

import tools.shenle.slbaseandroid.baseall.extensions.getDp

/**
 * 上下滑动时将视图向右侧隐藏或显示
 **/
class ZYTHideRightViewOnScrollBehavior<V : View> : CoordinatorLayout.Behavior<V> {
    /**
     * Starts at STATE_SCROLLED_UP (2), so the child counts as shown until the first downward
     * scroll.
     */
    private var currentState = 2
    private var width = 0
    private var currentAnimator: ViewPropertyAnimator? = null
    /**
     * Negative by default, which shortens the hidden travel by 20dp so part of the child stays
     * visible.
     */
    private var additionalHiddenOffsetX = -20.getDp()
    private var onChangeStateListener: ((currentState: Int) -> Unit)? = null

    constructor() {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
        // Travel covers the child plus its end margin; for example, a 200px-wide child with a 16px
        // marginEnd gives 216.
        width = child.measuredWidth + layoutParams.marginEnd
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    fun setAdditionalHiddenOffsetX(child: V, offset: Int) {
        this.additionalHiddenOffsetX = offset
        // Only a hidden child is moved, and it jumps straight to the new position without
        // animation.
        if (currentState == 1) {
            child.translationX = (width + offset).toFloat()
        }
    }

    fun setOnChangeStateListener(onChangeStateListener: ((_currentState:Int)->Unit)?){
        this.onChangeStateListener=onChangeStateListener
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Deltas within ten pixels either way are ignored, so small jitter does not toggle the
        // child.
        if (dyConsumed > 10) {
            slideDown(child)
        } else if (dyConsumed < -10) {
            slideUp(child)
        }
    }

    fun slideUp(child: V) {
        if (currentState == STATE_SCROLLED_UP) {
            return
        }
        if (currentAnimator != null) {
            currentAnimator!!.cancel()
            child.clearAnimation()
        }
        currentState = STATE_SCROLLED_UP
        // The listener receives the new state before the animation starts, not when it ends.
        onChangeStateListener?.invoke(currentState)
        animateChildTo(
            child,
            0,
            1.0f,
            ENTER_ANIMATION_DURATION.toLong(),
            AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR
        )
    }

    fun slideDown(child: V) {
        if (currentState == STATE_SCROLLED_DOWN) {
            return
        }
        if (currentAnimator != null) {
            currentAnimator!!.cancel()
            child.clearAnimation()
        }
        currentState = STATE_SCROLLED_DOWN
        onChangeStateListener?.invoke(currentState)
        animateChildTo(
            child,
            width + additionalHiddenOffsetX,
            0.5f,
            EXIT_ANIMATION_DURATION.toLong(),
            AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR
        )
    }

    private fun animateChildTo(
        child: V,
        targetX: Int,
        alpha: Float,
        duration: Long,
        interpolator: TimeInterpolator
    ) {
        currentAnimator =
            child.animate().translationX(targetX.toFloat()).alpha(alpha).setInterpolator(
                interpolator
            ).setDuration(duration).setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        currentAnimator = null
                    }
                }
            )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // The axes must equal the vertical flag exactly, so a scroll that reports both axes is not
        // tracked.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    companion object {
        const val STATE_SCROLLED_DOWN = 1
        const val STATE_SCROLLED_UP = 2

        /**
         * These are milliseconds, as passed to setDuration.
         */
        protected const val ENTER_ANIMATION_DURATION = 225
        protected const val EXIT_ANIMATION_DURATION = 175
    }
}
