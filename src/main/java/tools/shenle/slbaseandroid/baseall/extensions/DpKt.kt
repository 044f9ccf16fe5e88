package tools.shenle.slbaseandroid.baseall.extensions

import android.content.res.Resources

/**
 * dp to whole pixels with the display density, rounded.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
