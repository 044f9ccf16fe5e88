/*
 * Checks whether the app is debuggable, passes unit conversions to UIUtilsSl, and turns counts of
 * days, hours and minutes into milliseconds.
 */
package tools.shenle.slbaseandroid.baseall.extensions

import android.content.pm.ApplicationInfo

import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 是否为apk内调试
 */
fun isApkInDebug(): Boolean {
    return try {
        val info = UIUtilsSl.getContext().applicationInfo
        // Any exception while reading the application info is treated as not debuggable.
        info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (e: Exception) {
        false
    }
}

///获取dp
fun Float.getDp(): Int {
    return UIUtilsSl.dip2px(this)
}
///px转dp
fun Float.getPx(): Int {
    return UIUtilsSl.px2dip(this)
}

///获取sp
fun Float.getSp(): Int {
    return UIUtilsSl.sp2px(this)
}

///获取dp
fun Int.getDp(): Int {
    return UIUtilsSl.dip2px(toFloat())
}

///px转dp
fun Int.getPx(): Int {
    return UIUtilsSl.px2dip(this)
}

///获取sp
fun Int.getSp(): Int {
    return UIUtilsSl.sp2px(this)
}

///获取天
fun Int.getDay(): Long {
    // For example, 2.getDay() gives 2 * 86400 * 1000 = 172,800,000 milliseconds.
    return this * (24 * 60 * 60) * 1000L
}

///获取小时
fun Int.getHou(): Long {
    return this * (60 * 60) * 1000L
}

///获取分钟
fun Int.getMin(): Long {
    // For example, 5.getMin() gives 300,000 milliseconds.
    return this * 60 * 1000L
}
