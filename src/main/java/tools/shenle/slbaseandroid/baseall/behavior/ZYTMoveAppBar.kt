package tools.shenle.slbaseandroid.baseall.behavior

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Header moved by ZYTAppBarScrollingViewBehavior. It only moves once a listener tells it about the
 * content below; without one it stays put.
 */
class ZYTMoveAppBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var listener: OnStartMoveListenter? = null

    init {
        orientation = VERTICAL
    }

    fun setStartMoveListenter(listener: OnStartMoveListenter?) {
        this.listener = listener
    }

    fun getHeadHeight(): Int = height

    fun isMove(): Boolean = listener != null

    fun isStopMove(): Boolean = listener?.isStopMove() ?: true

    fun getStartMoveDy(): Int = listener?.getStartMoveDy() ?: -1

    fun stopStartMove() {
        listener?.stopStartMove()
    }
}
