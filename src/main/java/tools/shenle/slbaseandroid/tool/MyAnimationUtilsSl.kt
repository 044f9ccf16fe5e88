/*
 * Runs a ValueAnimator that eases a float from fromV to toV and hands each step to a
 * DefaultAnimationInterface callback together with the target view. The two overloads differ only
 * in the step range, which is 1 to total in the first and fixed at 1 to 100 in the second. Each
 * step value is divided by the upper bound to get a fraction, so the first frame already sits
 * slightly past fromV. The animator is started before it is returned, so callers can cancel it or
 * attach more listeners.
 */
package tools.shenle.slbaseandroid.tool

import android.animation.Animator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.view.View

object MyAnimationUtilsSl {

    /**
     * 自定义动画
     * @param v_bg view
     * @param defaultAnimationInterface 自定义动画
     * @param duration 动画时间
     * @param fromV value起始值
     * @param toV value结束值
     * @param total 执行次数
     * @param animatorListener 动画状态监听
     * @return
     */
    fun defaultAnimation(
        v_bg: View,
        defaultAnimationInterface: DefaultAnimationInterface,
        duration: Long,
        fromV: Float,
        toV: Float,
        total: Float,
        animatorListener: Animator.AnimatorListener? = null
    ): ValueAnimator {
        // clearAnimation only stops a view Animation set on v_bg; an earlier ValueAnimator from
        // this object keeps running unless the caller cancels it.
        v_bg.clearAnimation()
        // A total of zero or below falls back to 100 steps.
        val totalNum = if (total > 0) total else 100f//动画的总次数
        val valueAnimator = ValueAnimator.ofFloat(1f, totalNum)//动画执行范围
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private val mEvaluator = FloatEvaluator()

            override fun onAnimationUpdate(animation: ValueAnimator) {
                // ----有某种需求，根据当前属性变换的百分比来得到其他对象的中间值,系统就会根据百分比，来计算出当前属性值。
                val value = animation.animatedValue as Float//获取值1-总次数
                // Because the range starts at 1, the fraction runs from 1/totalNum to 1; with
                // totalNum 100, fromV 0 and toV 200 the first frame gives 2 and the last gives
                // 200.
                val fraction = value / totalNum//转换成0-1比
                val width = mEvaluator.evaluate(fraction, fromV, toV)
                // The callback receives the interpolated value, the view, the shared evaluator and
                // the raw step value, so it can interpolate other properties itself.
                defaultAnimationInterface.onDoView(width, v_bg, mEvaluator, value)
            }
        })
        if (null != animatorListener) {
            valueAnimator.addListener(animatorListener)
        }
        valueAnimator.duration = duration
        valueAnimator.start()
        return valueAnimator
    }

    /**
     * 自定义动画
     * @param v_bg view
     * @param defaultAnimationInterface 自定义动画
     * @param duration 动画时间
     * @param fromV value起始值
     * @param toV value结束值
     * @param animatorListener 动画状态监听
     * @return
     */
    fun defaultAnimation(
        v_bg: View,
        defaultAnimationInterface: DefaultAnimationInterface,
        duration: Long,
        fromV: Float,
        toV: Float,
        animatorListener: Animator.AnimatorListener? = null
    ): ValueAnimator {
        v_bg.clearAnimation()
        val valueAnimator = ValueAnimator.ofFloat(1f, 100f)
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private val mEvaluator = FloatEvaluator()

            override fun onAnimationUpdate(animation: ValueAnimator) {
                // ----有某种需求，根据当前属性变换的百分比来得到其他对象的中间值,系统就会根据百分比，来计算出当前属性值。
                val value = animation.animatedValue as Float//获取值1-100
                // Same as the other overload with the upper bound fixed at 100.
                val fraction = value / 100f//转换成0-1比
                val width = mEvaluator.evaluate(fraction, fromV, toV)
                defaultAnimationInterface.onDoView(width, v_bg, mEvaluator, value)
            }
        })
        if (null != animatorListener) {
            valueAnimator.addListener(animatorListener)
        }
        valueAnimator.duration = duration
        valueAnimator.start()
        return valueAnimator
    }
}
