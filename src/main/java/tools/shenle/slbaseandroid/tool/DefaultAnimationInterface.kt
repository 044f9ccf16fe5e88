/*
 * Callback that applies an animated float and an evaluator to properties of a view.
 */
package tools.shenle.slbaseandroid.tool

import android.animation.FloatEvaluator
import android.view.View

interface DefaultAnimationInterface {
    /**根据view，和其他参数设置对象属性*/
    fun onDoView(evaluate: Float, view: View, evaluator: FloatEvaluator, currentValue: Float);
}
