package tools.shenle.slbaseandroid.http.exception

/**
 * Thrown when the server answers with a code other than success. code is the server's code and msg
 * its message ("" when it sent none); a handler may replace msg before it is shown.
 */
class ApiException(code: String?, msg: String?) : Exception(msg) {
    val code: String = code ?: ""
    var msg: String = msg ?: ""

    override val message: String
        get() = msg
}
