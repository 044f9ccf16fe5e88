package tools.shenle.slbaseandroid.baseinterface

/**
 * General callback; onFailure is optional, so callers that only report success skip it.
 */
interface BaseCallBack {
    fun onCallBack(obj: Any?)

    fun onFailure(obj: Any?) {}
}
