package com.valvoza.module.wzsp.view.dianzanview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import java.util.Random

/**
 * 点赞飘心路径动画：each image pops up at the bottom centre of its container, then floats
 * to the top along a random Bezier curve while fading out, and is removed at the end.
 *
 * @param enterDuration 进入动画时长(ms)
 * @param curveDuration 曲线动画时长(ms)，一般大于进入时长
 */
class KsgPathAnimator(private val enterDuration: Int, private val curveDuration: Int) {

    val mRandom = Random()

    private var picWidth = 0
    private var picHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var factorNums = 1

    /** 飘动图片的宽高 */
    fun setPic(w: Int, h: Int) {
        picWidth = w
        picHeight = h
    }

    /** 路径区域的宽高 */
    fun setView(w: Int, h: Int) {
        viewWidth = w
        viewHeight = h
    }

    /** 一次飘出的图片数，用来把终点在区域宽度上分开 */
    fun setFacorNums(nums: Int) {
        factorNums = nums.coerceAtLeast(1)
    }

    /**
     * Adds [child] to [parent] and animates it. index runs from 1 to the favor count: the
     * n-th image ends n/(count+1) of the way across the path area.
     */
    fun start(index: Int, child: View, parent: RelativeLayout, layoutParams: ViewGroup.LayoutParams?) {
        // Each child gets its own copy; without given params it sits at the bottom centre.
        val params = if (layoutParams is RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams(layoutParams)
        } else {
            RelativeLayout.LayoutParams(picWidth, picHeight).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }
        parent.addView(child, params)

        val enter = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(child, "alpha", 0.2f, 1f),
                ObjectAnimator.ofFloat(child, "scaleX", 0.2f, 1f),
                ObjectAnimator.ofFloat(child, "scaleY", 0.2f, 1f)
            )
            duration = enterDuration.toLong()
        }

        // The curve runs in translation space: the child is laid out at the bottom centre,
        // so (0, 0) is the start and the end lies on the top edge of the path area.
        val halfW = viewWidth / 2f
        val rise = (viewHeight - picHeight).coerceAtLeast(0).toFloat()
        val endX = viewWidth * index.toFloat() / (factorNums + 1) - halfW
        val c1x = (mRandom.nextFloat() * 2 - 1) * halfW
        val c1y = -mRandom.nextFloat() * rise / 2
        val c2x = (mRandom.nextFloat() * 2 - 1) * halfW
        val c2y = -rise / 2 - mRandom.nextFloat() * rise / 2
        val curve = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = curveDuration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                val t = it.animatedValue as Float
                val u = 1 - t
                child.translationX = 3 * u * u * t * c1x + 3 * u * t * t * c2x + t * t * t * endX
                child.translationY = 3 * u * u * t * c1y + 3 * u * t * t * c2y - t * t * t * rise
                child.alpha = u
            }
        }

        AnimatorSet().apply {
            playSequentially(enter, curve)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    parent.removeView(child)
                    // The container only holds this burst; it goes once its last image is done.
                    if (parent.childCount == 0) (parent.parent as? ViewGroup)?.removeView(parent)
                }
            })
            start()
        }
    }
}
