/*
 * Sealed UI load states, each carrying a message and an optional tag.
 */
package tools.shenle.slbaseandroid.http

sealed class LoadState constructor(open var msg : CharSequence,var tag : String?){//msg可以传tag

    class Loading(msg : String = "",
                  tag : String? = "") : LoadState(msg, tag)
    class Success(msg : String = "", tag : String? = "") : LoadState(msg, tag)
    class Fail(msg : String = "", tag : String? = "") : LoadState(msg, tag)
    /**
     * Only Empty accepts any CharSequence as its message; the others take a String.
     */
    class Empty(override var msg : CharSequence = "", tag : String? = "") : LoadState(msg, tag)

    companion object{
        const val LOADSTATE_AGAIN  = "again"
    }
}
