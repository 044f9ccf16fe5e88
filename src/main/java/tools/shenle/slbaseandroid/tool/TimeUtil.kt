package tools.shenle.slbaseandroid.tool

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间格式化与常用时间点（日期格式默认 yyyy-MM-dd，一周从周一开始）
 */
object TimeUtil {
    private const val DATE = "yyyy-MM-dd"

    fun get(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    fun getDate2String(time: Long, pattern: String): String = get(Date(time), pattern)

    /**
     * 时间字符串转毫秒，解析不了时为0
     */
    fun getStringToDate(str: String?, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(str ?: "")?.time ?: 0L
    } catch (e: Exception) {
        0L
    }

    /**
     * 今天，yyyy-MM-dd
     */
    fun getDateTime(): String = get(Date(), DATE)

    /**
     * 今天，用于日志文件名
     */
    fun getCurrentDate(): String = get(Date(), DATE)

    /**
     * 当前时分秒 HH:mm:ss
     */
    val sfmTime: String
        get() = get(Date(), "HH:mm:ss")

    fun getChinaDateTime(time: Long): String = getDate2String(time, DATE)

    /**
     * yyyy-MM-dd 日期加减天数，如 getLastDay("2024-03-01", -1) = "2024-02-29"
     */
    fun getLastDay(date: String, days: Int): String {
        val c = Calendar.getInstance()
        c.timeInMillis = getStringToDate(date, DATE)
        c.add(Calendar.DAY_OF_MONTH, days)
        return get(c.time, DATE)
    }

    private fun todayStart(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * 本周一0点
     */
    fun getTimesWeekmorning(): Date = todayStart().apply {
        val back = (get(Calendar.DAY_OF_WEEK) + 5) % 7 // days since Monday
        add(Calendar.DAY_OF_MONTH, -back)
    }.time

    /**
     * 本月1日0点
     */
    fun getTimesMonthmorning(): Date = todayStart().apply { set(Calendar.DAY_OF_MONTH, 1) }.time

    /**
     * 上月1日0点
     */
    fun getLastMonthStartMorning(): Date = todayStart().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, -1)
    }.time

    /**
     * 今年1月1日0点
     */
    fun getCurrentYearStartTime(): Date = todayStart().apply { set(Calendar.DAY_OF_YEAR, 1) }.time
}
