package tools.shenle.slbaseandroid.baseall.skin.utils

import android.content.Context

object ThemeUtils {
    /**
     * The colour the context's theme gives the attribute; 0 when the theme does not set it.
     */
    fun getThemeAttrColor(context: Context, attr: Int): Int {
        val a = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return a.getColor(0, 0)
        } finally {
            a.recycle()
        }
    }
}
