/*
 * Draws an activity's decor view into a small RGB_565 bitmap of fixed width, keeping only the top
 * area, whose height is at most four fifths of the width.
 */
package tools.shenle.slbaseandroid.tool.screenShot

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

object ScreenShot {
    private const val MINI_WIDTH = 500

    /**
     * 截取当前页面顶部5:4的区域并缩到宽500，用作小程序分享卡片图
     */
    fun takeScreenShotMini(activity: Activity?): Bitmap? {
        val view = activity?.window?.decorView ?: return null
        if (view.width <= 0 || view.height <= 0) return null
        // Example: a 1080×2340 view gives height min(2340, 864) = 864 and scale ≈ 0.463, so the
        // bitmap is 500×400.
        val height = minOf(view.height, view.width * 4 / 5)
        val scale = MINI_WIDTH.toFloat() / view.width
        val bitmap = Bitmap.createBitmap(MINI_WIDTH, (height * scale).toInt(), Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        // Fills white first so areas the view leaves undrawn are not left black.
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        view.draw(canvas)
        return bitmap
    }
}
