package tools.shenle.slbaseandroid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 监听软键盘弹出/收起的LinearLayout：窗口为adjustResize时，高度明显变小视为键盘弹出
 */
class LinearLayoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var listener: KeyBordStateListener? = null

    fun setKeyBordStateListener(listener: KeyBordStateListener?) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (oldh == 0 || w != oldw) return
        // A change of more than a quarter of the height is taken as the keyboard, not a bar.
        val threshold = oldh / 4
        if (oldh - h > threshold) listener?.stateChange(KEYBORAD_SHOW)
        else if (h - oldh > threshold) listener?.stateChange(KEYBORAD_HIDE)
    }

    interface KeyBordStateListener {
        /**
         * @param state KEYBORAD_HIDE(0) 键盘收起，KEYBORAD_SHOW(1) 键盘弹出
         */
        fun stateChange(state: Int)
    }

    companion object {
        const val KEYBORAD_HIDE = 0
        const val KEYBORAD_SHOW = 1
    }
}
