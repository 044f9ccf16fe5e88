/*
 * Suspending extension that hands the key and Long to SPUtils.saveLongData.
 */
package com.jaldabex.library.base

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.saveSyncLongData(key: String, data: Long) {
    SPUtils.saveLongData(key, data)
}
