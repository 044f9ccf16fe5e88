/*
 * Draws square avatar bitmaps from the last few characters of a string on a solid or gradient
 * background, and tiles four bitmaps into a 2×2 group image. One shared instance, reached through
 * get(), holds the size, font and character-count settings, so every setter changes the result of
 * later calls from any caller. The setters return the instance for chaining, and the size they set
 * decides both the avatar canvas and each tile of the group image. The Drawable methods only wrap
 * the bitmap methods in a BitmapDrawable.
 */
package tools.shenle.slbaseandroid.tool

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.os.Build

//根据文字创造随机头像(全局唯一)
class MakeRandomPhoto {
    private val DEFAULT_FONT_SIZE = 20 // 默认字体大小
    private val DEFAULT_FONT_COLOR = Color.WHITE // 默认字体颜色，白色
    private val DEFAULT_WIDTH = 60 // 默认宽度
    private val DEFAULT_HEIGHT = 60 // 默认高度
    /**
     * Text longer than this keeps only its trailing characters; with 2, "张三丰" becomes "三丰".
     */
    private val DEFAULT_SHOW_NUM = 2 // 默认显示字的个数，截取末尾
    private val DEFAULT_COLOR = Color.BLUE // 默认背景色
    private var width = DEFAULT_WIDTH
    private var height = DEFAULT_HEIGHT
    private var color = DEFAULT_COLOR
    private var fontSize = DEFAULT_FONT_SIZE
    private var fontColor = DEFAULT_FONT_COLOR
    private var showNum = DEFAULT_SHOW_NUM
    private var fm: Paint.FontMetrics? = null

    /**
     * In every setter, passing 0 restores the default instead of storing 0, so Color.TRANSPARENT
     * (0) cannot be chosen as a color.
     */
    fun setWidth(width: Int): MakeRandomPhoto {
        if (width == 0) this.width = DEFAULT_WIDTH else this.width = width
        return this
    }

    fun setBackGroudColor(color: Int): MakeRandomPhoto {
        if (color == 0) this.color = DEFAULT_COLOR else this.color = color
        return this
    }

    fun setHeight(height: Int): MakeRandomPhoto {
        if (height == 0) this.height = DEFAULT_HEIGHT else this.height = height
        return this
    }

    fun setTxtColor(fontcolor: Int): MakeRandomPhoto {
        if (fontcolor == 0) this.fontColor = DEFAULT_FONT_COLOR else this.fontColor = fontcolor
        return this
    }

    fun setTxtSize(fontsize: Int): MakeRandomPhoto {
        if (fontsize == 0) this.fontSize = DEFAULT_FONT_SIZE else this.fontSize = fontsize
        return this
    }

    fun setShowNum(showNum: Int): MakeRandomPhoto {
        if (showNum == 0) this.showNum = DEFAULT_SHOW_NUM else this.showNum = showNum
        return this
    }

    companion object {

        private var instance: MakeRandomPhoto? = null

        /**
         * Only this entry point is synchronized, so the lazy creation in getInstance runs under
         * the companion's lock when reached from here.
         */
        @Synchronized
        fun get(): MakeRandomPhoto {
            return getInstance()
        }

        private fun getInstance(): MakeRandomPhoto {
            if (instance == null) {
                instance = MakeRandomPhoto()
            }
            return instance!!
        }
    }

    /**
     * 根据文字创建图片
     * @param txtIsBold 文字是否加粗
     * @param gradientColors 渐变颜色
     * @param gradientType 渐变类型
     * @param gradientOrientation 渐变角度
     * @return
     */
    fun makeRandomPhotoDrawable(
            txt: String?,
            txtSize: Int? = null,
            txtIsBold: Boolean? = true,
            bg_color: Int? = null,
            gradientColors: IntArray? = null,
            gradientType: Int = 0,
            gradientOrientation: Int = 6
    ): Drawable {
        // This goes through setTxtSize, so the size stays on the shared instance for later calls
        // that pass no size.
        if (txtSize != null) {
            setTxtSize(txtSize)
        }
        // Orientation defaults to 6 (LEFT_RIGHT) here, while calling makeRandomPhotoBp directly
        // defaults it to 0 (TOP_BOTTOM).
        return BitmapDrawable(makeRandomPhotoBp(txt, txtIsBold, bg_color, gradientColors, gradientType, gradientOrientation))
    }

    /**
     *
     * @param txt
     * @param txtIsBold 文字是否加粗
     * @param gradientColors 渐变颜色
     * @param gradientType 渐变类型
     * @param gradientOrientation 渐变角度
     * @return
     */
    fun makeRandomPhotoBp(
            txt: String?,
            txtIsBold: Boolean? = true,
            bg_color: Int? = null,
            gradientColors: IntArray? = null,
            gradientType: Int = 0,
            gradientOrientation: Int = 0
    ): Bitmap {
        var txt = txt
        // Null or empty text becomes four spaces, which the trimming below cuts to showNum spaces,
        // so only the background is visible.
        if (txt == null || "" == txt) {
            txt = "    "
        }

        if (txt.length > showNum) {
            txt = txt.substring(txt.length - showNum)
        }
        // RGB_565 has no alpha channel, so the avatar is always opaque.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // 设置背景颜色
        if (gradientColors != null) {
            //有渐变色
            getGradientDrawable(gradientColors, gradientType, gradientOrientation).apply {
                setBounds(0, 0, width, height)
                draw(canvas)
            }
        } else {
            //没有渐变色
            canvas.drawColor(bg_color ?: ColorUtils.getRandomColor(txt.hashCode()))
        }
        // 抗锯齿
        canvas.drawFilter =
                PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val paint = Paint()
        // 设置画笔
        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.color = fontColor
        paint.textSize = fontSize.toFloat()

        // With CENTER alignment the x passed to drawText is the middle of the text, so width / 2
        // centers it horizontally.
        paint.textAlign = Paint.Align.CENTER
        paint.isFakeBoldText = txtIsBold ?: true
        // 文字
        fm = paint.fontMetrics
        // The baseline is height/2 - descent + (descent - ascent)/2, which centers the glyph box
        // vertically; with height 60, ascent -18.5 and descent 4.9 it is 30 - 4.9 + 11.7 = 36.8.
        // height / 2 is integer division, so 61 also gives 30.
        canvas.drawText(
                txt,
                (width / 2).toFloat(),
                (height / 2 - fm!!.descent) + (fm!!.descent - fm!!.ascent) / 2,
                paint
        )
        // 保存
        canvas.save()
        // 恢复
        canvas.restore()
        return bitmap
    }

    /**
     * 根据参数 获取渐变色GradientDrawable
     *
     * @param gradientColors      颜色集合{@code android.graphics.Color.Red)}
     * @param gradientType        渐变类型  参考值{@code GradientDrawable.LINEAR_GRADIENT}
     * @param gradientOrientation 渐变角度
     * @return
     */
    fun getGradientDrawable(
            gradientColors: IntArray? = null,
            gradientType: Int = 0,
            gradientOrientation: Int = 0
    ): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        (gradientDrawable.mutate() as GradientDrawable).shape = GradientDrawable.RECTANGLE
        // innerRadius and thickness setters exist only from API 29 (Q), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gradientDrawable.innerRadius = 0
            gradientDrawable.thickness = 0
        }

        (gradientDrawable.mutate() as GradientDrawable).gradientType = gradientType//渐变类型
        if (gradientColors != null) {
            (gradientDrawable.mutate() as GradientDrawable).setColors(gradientColors)
        }

        // Values 0 to 7 pick the eight Orientation constants; 7 is set directly and yields null so
        // the check below skips it, and any other value leaves the drawable's own orientation.
        val orientation: Orientation? = when (gradientOrientation) {
            0 -> Orientation.TOP_BOTTOM
            1 -> Orientation.TR_BL
            2 -> Orientation.RIGHT_LEFT
            3 -> Orientation.BR_TL
            4 -> Orientation.BOTTOM_TOP
            5 -> Orientation.BL_TR
            6 -> Orientation.LEFT_RIGHT
            7 -> {
                gradientDrawable.orientation = Orientation.TL_BR
                null
            }
            else -> null
        }
        if (orientation != null) {
            (gradientDrawable.mutate() as GradientDrawable).orientation = orientation
        } //渐变角度
        return gradientDrawable
    }

    /**
     * 根据四张图片构建一张群图
     * @param leftTopBp
     * @param rightTopBp
     * @param leftBottomBp
     * @param rightBottomBp
     * @return
     */
    fun makeGroupPhotoBp(
            leftTopBp: Bitmap?,
            rightTopBp: Bitmap?,
            leftBottomBp: Bitmap?,
            rightBottomBp: Bitmap?
    ): Bitmap {
        // The output is twice the configured width and height, and each tile is drawn at one of
        // the four quadrant origins without scaling, so tiles larger than width × height overlap
        // their neighbours and smaller ones leave unpainted areas.
        val bitmap = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        val paint = Paint()
        //画左上图
        canvas.drawBitmap(leftTopBp!!, 0f, 0f, paint)
        //画右上图
        canvas.drawBitmap(rightTopBp!!, width.toFloat(), 0f, paint)
        //画左下图
        canvas.drawBitmap(leftBottomBp!!, 0f, height.toFloat(), paint)
        //画右下图
        canvas.drawBitmap(rightBottomBp!!, width.toFloat(), height.toFloat(), paint)
        // 保存
        canvas.save()
        // 恢复
        canvas.restore()
        return bitmap
    }

    /**
     * 根据四张图片构建一张群图
     * @param leftTopBp
     * @param rightTopBp
     * @param leftBottomBp
     * @param rightBottomBp
     * @return
     */
    fun makeGroupPhotoDrawable(
            leftTopBp: Bitmap?,
            rightTopBp: Bitmap?,
            leftBottomBp: Bitmap?,
            rightBottomBp: Bitmap?
    ): Drawable {
        return BitmapDrawable(makeGroupPhotoBp(leftTopBp, rightTopBp, leftBottomBp, rightBottomBp))
    }
}
