/*
 * Caps the scroll view's measured height at maxHeight by measuring with an AT_MOST spec, so it
 * wraps shorter content and scrolls taller content.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import tools.shenle.slbaseandroid.R

/**
 * 可设最大高度的NestedScrollView（xml属性maxHeight），内容少时按内容高度，超出后滚动
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {
    var maxHeight = 0
        set(value) {
            field = value
            // Measures again with the new cap.
            requestLayout()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView)
        // getLayoutDimension maps match_parent and wrap_content to negative values, and those mean
        // no cap.
        maxHeight = a.getLayoutDimension(R.styleable.MaxHeightNestedScrollView_maxHeight, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The cap replaces the parent's spec entirely; a 300px cap ignores an exact 500px spec
        // from the parent.
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, spec)
    }
}
