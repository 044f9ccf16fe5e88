/*
 * Runs a callback on the main dispatcher and then returns true, so it can serve as a first
 * predicate.
 */
package com.jaldabex.library.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifyResultOnMain(
    value: Any,
    result: (Any) -> Unit
): Boolean {
    withContext(Dispatchers.Main) {
        result.invoke(value)
    }
    return true
}
