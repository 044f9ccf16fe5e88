/*
 * Extension helpers prefix each message with the receiver's runtime class name before passing it
 * to LogUtils, optionally also writing it to the daily file.
 */
package tools.shenle.slbaseandroid.tool

fun Any.logD(msg: String?, need2File: Boolean = false) {
    LogUtils.d(this::class.java.name + ":" + msg)
    if (need2File) this.logF(msg)
}

fun Any.logE(msg: String?, need2File: Boolean = false) {
    LogUtils.e(this::class.java.name + ":" + msg)
    if (need2File) this.logFE(msg)
}
fun Any.logF(msg: String?) {
    LogUtils.log2File(this::class.java.name + ":" + msg)
}
fun Any.logFE(msg: String?) {
    LogUtils.log2File("这里错误-------------------------------------" + this::class.java.name + ":error:" + msg)
}
