/*
 * Draws the image with a translucent dark overlay over its top part and a percentage label, and
 * the uncovered bottom grows with progress. Setting upProgress requests a redraw. onDraw combines
 * it with the prefix and text size from setPressedText, and -1 shows only the plain image.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ImageView
import tools.shenle.slbaseandroid.R

class ProcessImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ImageView(context, attrs, defStyleAttr) {

    /**
     * onDraw reads this as a percentage; postInvalidate lets it be set from a non-UI thread.
     */
    var upProgress:Int = 0
        set(value) {
            field = value
            postInvalidate()
        }

    private var progressStr = ""
    private var progressStrSize = 30
    private var mPaint: Paint

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ProcessImageView, 0, 0)
        // The starting value comes from the progress attribute, or 0 when it is absent.
        upProgress = a.getInt(R.styleable.ProcessImageView_progress, 0)
        a.recycle()
        mPaint = Paint()
    }

    /**
     * 设置progress文字
     */
    fun setPressedText(str: String?, progressStrSize: Int) {
        // A null string keeps the old prefix, but the size is still replaced; no redraw is
        // requested here.
        if (str != null) {
            this.progressStr = str
        }
        this.progressStrSize = progressStrSize
    }

    protected override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (upProgress == -1) {
            return
        }
        //绘制压暗矩形
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.parseColor("#70000000")
        // In integer math, height 200 and progress 30 give a dark band from 0 to 140, which leaves
        // the bottom 60 pixels uncovered.
        canvas.drawRect(
            0f, 0f, width.toFloat(), (height - height * upProgress / 100).toFloat(), mPaint
        )

        //绘制透明矩形
        mPaint.color = Color.parseColor("#00000000")
        canvas.drawRect(
            0f,
            (height - height * upProgress / 100).toFloat(),
            width.toFloat(),
            height.toFloat(),
            mPaint
        )

        //绘制文本
        mPaint.textSize = progressStrSize.toFloat()
        mPaint.color = Color.parseColor("#FFFFFF")
        mPaint.strokeWidth = 2f
        val mBounds = Rect()
        // Measuring "100%" instead of the real label fixes the start x, so the left-aligned text
        // does not shift as the digits change.
        mPaint.getTextBounds("100%", 0, "100%".length, mBounds)
        when (upProgress) {
            100 -> {
                mPaint.textAlign = Paint.Align.CENTER
                // At exactly 100 the string is empty, so no label shows.
                canvas.drawText(
                    "",
                    (width / 2 - mBounds.width() / 2).toFloat(),
                    (height / 2).toFloat(),
                    mPaint
                )
            }
            else -> {
                mPaint.textAlign = Paint.Align.LEFT
                canvas.drawText(
                    progressStr + upProgress + "%",
                    (width / 2 - mBounds.width() / 2).toFloat(),
                    (height / 2).toFloat(),
                    mPaint
                )
            }
        }
    }
}
