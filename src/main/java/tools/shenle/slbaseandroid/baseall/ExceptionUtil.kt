/*
 * Keeps one global handler and forwards caught exceptions to it, returning its message.
 */
package tools.shenle.slbaseandroid.baseall

/**
 * 捕获错误信息，交由ExceptionUtilInterface处理，并返回错误信息
 */
object ExceptionUtil {
    var inter: ExceptionUtilInterface? = null

    fun init(inter: ExceptionUtilInterface?) {
        // Only the first non-null handler is kept; later init calls change nothing.
        if (this.inter == null) {
            this.inter = inter
        }
    }

    fun catchException(e: Throwable, viewModelSl: BaseViewModelSl): String? =
        inter?.catchException(e, viewModelSl).also {
            // No handler, or a null or empty message, prints the stack trace.
            if (it.isNullOrEmpty()) {
                e.printStackTrace()
            }
        }
}
