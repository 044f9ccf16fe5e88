/*
 * A radio button whose compound drawables are rescaled when it becomes checked. setChecked starts
 * a ValueAnimator with the view itself as update listener. On each frame, onAnimationUpdate stores
 * the animated value in animatedScaleRate and resizes every compound drawable from bounds captured
 * on the first frame. The effect stays off unless the animation_open attribute is true; min_scale
 * and max_scale set its range.
 */
package tools.shenle.slbaseandroid.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import tools.shenle.slbaseandroid.R

/**
 * 可动画放大缩小的单选按钮
 *
 */
class FixedAnimatedRadioButton : AppCompatRadioButton, ValueAnimator.AnimatorUpdateListener {

    //是否有点击动画
    private var animationOpen = false

    /**
     * Holds the bounds of the left, top, right and bottom drawables taken on the first animation
     * frame. Every later frame scales from these, so shrinking never compounds.
     */
    private var mDefaultDrawableBounds: Array<Rect?>? = null

    //实际动画过程中变化的比率
    private var animatedScaleRate = 1f

    //选中动画的缩放区间
    private var minScaleRate = .85f
    private var maxScaleRate = 1f

    constructor(context: Context) : super(context) {
        this.init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init(context, attrs)
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.FixedAnimatedRadioButton)
        if (array != null) {
            animationOpen = array.getBoolean(R.styleable.FixedAnimatedRadioButton_animation_open, false)
            maxScaleRate = array.getFloat(R.styleable.FixedAnimatedRadioButton_max_scale, 1f)
            minScaleRate = array.getFloat(R.styleable.FixedAnimatedRadioButton_min_scale, .85f)
            array.recycle()
        }
    }

    override fun setButtonDrawable(buttonDrawable: Drawable?) {
        super.setButtonDrawable(buttonDrawable)
    }


    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Before layout the size is 0, so no animator starts; the checked state itself still
        // changes.
        if (width == 0 || height == 0 || !animationOpen) return
        if (checked) {
            // With the defaults, the drawables grow from 0.85 back to full size over 300 ms.
            val animator = ValueAnimator.ofFloat(minScaleRate, maxScaleRate)
            animator.addUpdateListener(this)
            animator.duration = 300
            animator.start()
        } else {
            // On uncheck, any leftover scale is reset to 1 at once by a zero-length animator, so
            // the drawables are redrawn at full size through the same update path.
            if (animatedScaleRate != 1f) {
                val animator = ValueAnimator.ofFloat(animatedScaleRate, 1f)
                animator.addUpdateListener(this)
                animator.duration = 0
                animator.start()
            }
        }
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        animatedScaleRate = animation.animatedValue as Float
        try {
            if (mDefaultDrawableBounds == null) {
                //首次保存各图标的初始边界
                mDefaultDrawableBounds = arrayOfNulls(4)
                var drawbleSize = 0
                for (drawable in compoundDrawables) {
                    if (drawable != null)
                        mDefaultDrawableBounds!![drawbleSize] = Rect(drawable.bounds)
                    // The index advances for null entries too, so each slot keeps its side: 0
                    // left, 1 top, 2 right, 3 bottom.
                    drawbleSize++
                }
            }
            var drawbleSize = 0
            var iDrawableTop: Drawable? = null
            var iDrawableEnd: Drawable? = null
            var iDrawableBottom: Drawable? = null
            var iDrawableStart: Drawable? = null
            val myDrawableArr = compoundDrawables

            for (drawable in myDrawableArr) {
                if (drawable != null) {
                    val mBounds = mDefaultDrawableBounds!![drawbleSize]
                    if (mBounds != null) {
                        // The left edge stays fixed; width shrinks from the right and height
                        // evenly from top and bottom. Bounds 0,0,100,100 at rate 0.85 give right
                        // 100-15=85, top 0+15/2=7 and bottom 100-7=93. A rate above 1 enlarges the
                        // drawable the same way.
                        val rect = Rect(mBounds)
                        rect.left = mBounds.left
                        //计算偏移量
                        rect.right = mBounds.right -
                                (mBounds.width() * (1 - animatedScaleRate)).toInt()
                        rect.top = mBounds.top + (mBounds.height() * (1 - animatedScaleRate)).toInt() / 2
                        rect.bottom = mBounds.bottom - (mBounds.height() *
                                (1 - animatedScaleRate)).toInt() / 2
                        //动画
                        val drawableCopy = drawable

                        when (drawbleSize) {
                            0 -> iDrawableStart = drawableCopy
                            1 -> iDrawableTop = drawableCopy
                            2 -> iDrawableEnd = drawableCopy
                            3 -> iDrawableBottom = drawableCopy
                            else -> {
                            }
                        }
                        drawable.bounds = rect
                    }
                }
                drawbleSize++
            }
            // Setting the drawables again makes the TextView pick up the changed bounds and
            // redraw.
            setCompoundDrawables(iDrawableStart, iDrawableTop, iDrawableEnd, iDrawableBottom)
        } catch (e: Exception) {
        }
    }
}
