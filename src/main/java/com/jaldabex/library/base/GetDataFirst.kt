/*
 * Reads one stored value for a key once, picking the typed SPUtils read flow by the runtime type
 * of the default and passing the value to a callback on the main thread.
 */
package com.jaldabex.library.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal suspend fun getDataFirst(
    default: Any,
    key: String,
    result: (Any) -> Unit
) {
    val dataFlow: Flow<Any> = when (default) {
        is String -> SPUtils.readStringFlow(key, default)
        is Int -> SPUtils.readIntFlow(key, default)
        is Boolean -> SPUtils.readBooleanFlow(key, default)
        is Float -> SPUtils.readFloatFlow(key, default)
        is Long -> SPUtils.readLongFlow(key, default)
        else -> throw IllegalArgumentException("This type can be saved into DataStore")
    }
    // notifyResultOnMain always returns true, so first stops after delivering only the first
    // emitted value.
    dataFlow.first { notifyResultOnMain(it, result) }
}
