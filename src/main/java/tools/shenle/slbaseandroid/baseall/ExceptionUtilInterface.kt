/*
 * Contract: turn an exception from a view model into a message, or null.
 */
package tools.shenle.slbaseandroid.baseall

interface ExceptionUtilInterface {
    fun catchException(e: Throwable, viewModelSl: BaseViewModelSl): String?
}
