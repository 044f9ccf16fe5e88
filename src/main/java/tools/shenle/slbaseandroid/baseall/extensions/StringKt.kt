/*
 * Helpers turn loosely typed backend strings and numbers into display-ready values. They strip
 * "null" text and trailing zero decimals, test for empty-or-zero values, round to two decimals,
 * and join, split or sort comma-separated lists. Arithmetic goes through BigDecimal and then
 * through the shared two-decimal rounding. The functions keep no state, so they can be called in
 * any order.
 */
package tools.shenle.slbaseandroid.baseall.extensions

import android.text.Editable

import androidx.annotation.ColorRes

import java.math.BigDecimal
import java.util.Locale
import java.util.regex.Pattern

import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl

fun String.replace0(): String {
    // Every ".0" or ".00" in the string is removed, not just the suffix: "3.0" and "3.00" both
    // become "3", while "12.50" matches neither and stays unchanged.
    return if (endsWith(".0"))
        replace(".0", "")
    else replace(".00", "")
}

fun String?.replaceNull(): String {
    return this?.replace("null", "") ?: ""
}
fun String?.replaceKg(kg: String = " "): String? {
    return this?.replace(kg, "")
}
/**
 * 数据为空,或0
 */
fun String?.isEmptyOr0(): Boolean {
    // Only exact matches count, so "00" or " 0 " are not treated as empty, while blank text and
    // the literal "null" are.
    return this == null || this.trim { it <= ' ' }.isEmpty() || this == "null" || this == "0" || this == "0.00" || this == "0.0"
}
/**
 * 字符串为空，就返回null 否则返回原来的字符
 */
fun String?.isEmptyReturnNull(): String? {
    return if (this.toString().trim { it <= ' ' }.isEmpty() || this == "null") null else this
}

/**
 * 当前的时间戳转化为字符串
 */
fun String.data2String(): String {
    return try {
        TimeUtil.getDate2String(toLong(), "yyyy-MM-dd HH:mm:ss")
    } catch (e: Exception) {
        this
    }
}

/**
 * 当前的时间字符串转化为时间戳
 */
fun String.string2Date(): Long {
    return TimeUtil.getStringToDate(this, "yyyy-MM-dd HH:mm:ss")
}

fun Editable?.is0Start(): Boolean {
    return this != null && this.startsWith("0") && this.length > 1 && !this.startsWith("0.")
}
fun String?.is0Start(): Boolean {
    return this != null && this.startsWith("0") && this.length > 1 && !this.startsWith("0.")
}

/**
 * 判断手机号规则是否满足 11位数正则表达式
 */
fun String?.isPhoneValid(showToast: Boolean = true): Boolean {
    var isValid = if (this.isNullOrBlank()) false else Pattern.compile("^(1)\\d{10}$").matcher(this)
        .matches() && (this.length <= 11)
    if (!isValid && showToast) {
        UIUtilsSl.showToastSafe("请输入11位有效手机号")
    }
    return isValid
}
/**
 * String保留2位小数位
 */
fun String?.toDouble2Str(): String {
    return this.toDouble2().toString()
}

/**
 * String保留2位小数位
 */
fun String?.toDouble2(): Double {
    return if (this.isNullOrBlank()) 0.0 else {
        try {
            String.format(Locale.US, "%.2f", this.toString().toDouble()).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }
}

/**
 * 字符串根据传入的分隔符 添加传入内容
 */
fun String?.addWithF(addStr: Any?, fh: String = ",", enableNull: Boolean = true): String {
    // An empty or null receiver yields just addStr; otherwise the separator and addStr are
    // appended, so "1".addWithF(2) gives "1,2". A null addStr adds nothing when enableNull is
    // false and the text "null" when it is true.
    return if (this == null || this.isEmpty()) if (addStr != null || enableNull) addStr.toString()
    else "" else this + if (addStr != null || enableNull) "$fh$addStr" else ""
}
/**
 * 字符串按 ",http" 拆分为图片地址列表
 */
fun String?.splitImgUrl(): List<String>? {
    return if (this != null) {
        val strings = this.split(",http")
        if (strings.isEmpty()) null else {
            val urls = mutableListOf<String>()
            strings.forEachIndexed { index, s -> if (index != 0 && !s.isBlank()) urls.add("http$s") else urls.add(s) }
            urls
        }
    } else null
}
/**
 * 用于将逗号隔开的字符串由小到大排列
 */
fun String?.sort(fh: String = ",", enableNull: Boolean = true): String {
    var msgStr = ""
    if (this != null) {
        val split = this.split(fh)
        // Pieces are compared as integers, so "10" sorts after "9"; a piece that is not an integer
        // makes toInt throw.
        val list = split.sortedWith { o1, o2 ->
            (o1.toInt()).compareTo(o2.toInt())
        }
        // Rebuilding from an empty start through addWithF rejoins the pieces, so "3,1,2" becomes
        // "1,2,3".
        list.forEach {
            msgStr = msgStr.addWithF(it, fh, enableNull)
        }
    }
    return msgStr
}

fun Double?.toDouble2(): Double {
    if (this == null) return 0.0
    try {
        return String.format(Locale.US, "%.2f", this).toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        return 0.0
    }
}

fun BigDecimal?.toDouble2(): Double {
    if (this == null) return 0.0
    try {
        return String.format(Locale.US, "%.2f", this.toDouble()).toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        return 0.0
    }
}

fun Double?.sub(bSub: Double?): Double {
    // Each Double goes through its decimal string into BigDecimal, so 0.3 minus 0.1 gives exactly
    // 0.2 before the two-decimal rounding; null counts as zero.
    val sub =
        (if (this == null) BigDecimal.ZERO else BigDecimal(this.toString())).subtract(if (bSub == null) BigDecimal.ZERO else BigDecimal(
            bSub.toString()
        ))
    return sub.toDouble2()
}

fun Double?.add(bSub: Double?): Double {
    val sub =
        (if (this == null) BigDecimal.ZERO else BigDecimal(this.toString())).add(if (bSub == null) BigDecimal.ZERO else BigDecimal(
            bSub.toString()
        ))
    return sub.toDouble2()
}

fun @receiver:ColorRes Int.toColor(): Int {
    return UIUtilsSl.getColor(this)
}

fun String.trimAll(): String {
    return replace(" ","").trim()
}
