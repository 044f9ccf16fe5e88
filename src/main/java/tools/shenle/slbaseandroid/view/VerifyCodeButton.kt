/*
 * Runs a 60-second CountDownTimer that disables the button and greys its text, rewriting the text
 * on each tick. When it ends, it restores the text and colour that were captured at start or set
 * through setAfterText or setAfterColor. The timer field is non-null from startTimer until
 * onFinish or onDestory; onDestory also runs when the view leaves the window.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 发送验证码按钮：startTimer()后倒计时60秒，期间不可点，显示"60秒后重发"；
 * 结束后恢复可点，显示setAfterText的文字（没有时恢复原文字）和setAfterColor的颜色
 */
class VerifyCodeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    private var timeUnit = "秒后重发"
    private var afterText: CharSequence? = null
    private var afterColor: Int? = null
    private var timer: CountDownTimer? = null

    /**
     * 倒计时文字：含%s时秒数填入%s（如"重新发送(%ss)"），否则秒数在前（如"秒后重发"）
     */
    fun setTimeUnit(unit: String) {
        timeUnit = unit
    }

    fun setAfterText(text: String) {
        afterText = text
    }

    fun setAfterColor(color: Int) {
        afterColor = color
        // During a countdown the colour is only stored and applied when the countdown ends.
        if (timer == null) setTextColor(color)
    }

    fun startTimer() {
        timer?.cancel()
        // The text is captured only when no after-text exists yet, so calling this again
        // mid-countdown does not capture the countdown text.
        if (afterText == null) afterText = text
        if (afterColor == null) afterColor = currentTextColor
        isEnabled = false
        setTextColor(Color.GRAY)
        timer = object : CountDownTimer(COUNT_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 59,400 ms remaining shows 60, not 59.
                val s = ((millisUntilFinished + 999) / 1000).toString()
                // With "重新发送(%ss)" and 42 seconds left, the text becomes "重新发送(42s)"; otherwise it
                // becomes "42秒后重发".
                text = if (timeUnit.contains("%s")) String.format(timeUnit, s) else s + timeUnit
            }

            override fun onFinish() {
                timer = null
                isEnabled = true
                text = afterText
                afterColor?.let { setTextColor(it) }
            }
        }.start()
    }

    /**
     * 页面关闭时停止倒计时
     */
    fun onDestory() {
        // Does nothing when no countdown is running, so detaching an idle button keeps its text.
        if (timer == null) return
        timer?.cancel()
        timer = null
        isEnabled = true
        text = afterText
        afterColor?.let { setTextColor(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestory()
    }

    companion object {
        const val COUNT_SECONDS = 60
    }
}
