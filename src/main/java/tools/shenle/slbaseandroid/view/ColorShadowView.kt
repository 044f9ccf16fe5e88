/*
 * Draws a rounded rectangle with a coloured drop shadow behind the children. The rectangle and the
 * children are both inset by the shadow radius, so the blur fits inside the view bounds. Colour,
 * corner radius and shadow width come from XML attributes, with dp-based defaults.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import tools.shenle.slbaseandroid.R

/**
 * 带彩色阴影的圆角卡片容器。属性：csvBgColor 卡片颜色，csvShadowColor 阴影颜色，
 * csvCornerRadius 圆角，csvShadowRadius 阴影宽度（四周各留出这么多内边距画阴影）
 */
class ColorShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val cornerRadius: Float
    private val shadowRadius: Float

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.ColorShadowView, defStyleAttr, 0)
        paint.color = a.getColor(R.styleable.ColorShadowView_csvBgColor, Color.WHITE)
        // The default colour is black at 0x33 alpha, about 20% opacity.
        val shadowColor = a.getColor(R.styleable.ColorShadowView_csvShadowColor, 0x33000000)
        cornerRadius = a.getDimension(R.styleable.ColorShadowView_csvCornerRadius, 8 * density)
        shadowRadius = a.getDimension(R.styleable.ColorShadowView_csvShadowRadius, 6 * density)
        a.recycle()
        // The shadow is offset downward by a third of its radius; for example, a 6dp radius gives
        // a 2dp drop.
        paint.setShadowLayer(shadowRadius, 0f, shadowRadius / 3, shadowColor)
        // Shadow layers are drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips onDraw by default, and the card is drawn there.
        setWillNotDraw(false)
        val p = shadowRadius.toInt()
        // The shadow width is added on top of the padding from XML, so children stay inside the
        // card.
        setPadding(paddingLeft + p, paddingTop + p, paddingRight + p, paddingBottom + p)
    }

    override fun onDraw(canvas: Canvas) {
        // The card is inset by the shadow radius on every side, matching the padding added in
        // init.
        rect.set(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }
}
