/*
 * Decides during each touch gesture whether the enclosing parent may intercept it, based on a
 * ViewPager found in the child tree. After inflation it keeps the first ViewPager found
 * depth-first. It records the down point, then on each move compares horizontal and vertical
 * travel and calls requestDisallowInterceptTouchEvent on the parent. Horizontal drags stay with
 * the pager unless they pull past the first or last page, and vertical drags go to the parent.
 */
package tools.shenle.slbaseandroid.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 解决ViewPager在RelativeLayout中滑动冲突问题，可以直接将该layout作为ViewPager的容器而不需要做一行代码处理
 * ViewPager外须包一层RelativeLayout标签
 */
class ViewPager2InContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * This is set only in onFinishInflate, so a pager added later is not picked up; null means
     * none was found.
     */
    private var mViewPager: ViewPager? = null
    // 滑动时存储坐标
    private var startX = 0
    private var startY = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 遍历view寻找viewPager
        for (i in 0 until childCount) {
            // 遍历子view
            val v = getTagView(getChildAt(i))
            // 如果v不为空，viewpager赋值并且停止遍历子view
            if (v != null) {
                mViewPager = v
                break
            }
        }
    }

    override fun addView(child: View?) {
        super.addView(child)
    }


    /**
     * 返回所有子元素viewpager，若遍历不到viewpager，则返回空
     */
    private fun getTagView(childView: View): ViewPager? {
        // The first match in child order wins, and a group's descendants are searched before its
        // later siblings.
        if (childView is ViewPager) {
            return childView
        } else if (childView is ViewGroup) {
            for (i in 0 until childView.childCount) {
                val v = getTagView(childView.getChildAt(i))
                if (v != null) return v
            }
        }
        return null
    }

    /**
     * 滑动重写拦截事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // With one page or fewer there is nothing to page through, so normal dispatch is used; a
        // missing adapter still goes through the switch below.
        if (mViewPager?.adapter != null && mViewPager?.adapter?.count!! <= 1) {
            return super.dispatchTouchEvent(ev)
        }

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt() // 滑动时存储坐标
                // Each gesture starts by letting the parent intercept again, so a lock from an
                // earlier drag does not carry over.
                parent.requestDisallowInterceptTouchEvent(false) // 允许父布局拦截touch事件
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val disX = Math.abs(endX - startX)
                val disY = Math.abs(endY - startY)
                onHorizontalActionMove(endX, disX, disY)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            else -> {

            }
        }
        // The event is always dispatched normally; this class only changes whether the parent may
        // take it.
        return super.dispatchTouchEvent(ev)
    }

    private fun onHorizontalActionMove(endX: Int, disX: Int, disY: Int) {
        if (mViewPager?.adapter == null) {
            return
        }
        // When both distances are equal, neither branch runs and the previous request stays in
        // effect.
        if (disX > disY) { // 由X坐标的滑动距离和Y坐标的滑动距离判断是否是横向滑动，横向滑动让ViewPage处理
            val position = mViewPager?.currentItem
            val count = mViewPager?.adapter?.count
            // For example, on page 0 with startX 100 and endX 160, the drag moves right by 60, so
            // the parent may take the gesture.
            if (position == 0 && endX - startX > 0) { // 当前位置已经为初始化的位置，并且是向后滑动时，解除自己的处理，交给父布局
                parent.requestDisallowInterceptTouchEvent(false)
            } else if (position == count?.minus(1) && endX - startX < 0) { // 当前位置已经为最后的位置，并且是向前滑动时，解除自己的处理，交给父布局
                parent.requestDisallowInterceptTouchEvent(false)
            } else { // 中间位置
                parent.requestDisallowInterceptTouchEvent(true)
            }
        } else if (disY > disX) { // 纵向滑动交给父布局处理
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }
}
