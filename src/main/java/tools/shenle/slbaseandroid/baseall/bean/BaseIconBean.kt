package tools.shenle.slbaseandroid.baseall.bean


/**
 * One row of an icon-and-text popup list.
 */
data class BaseIconBean(var name: String?, var icon: Int)
