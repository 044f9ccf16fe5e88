/*
 * Handles a throwable raised while preferences are read: an IOException is printed and an empty
 * Preferences is emitted, and any other throwable is rethrown.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/** 读取 Long 保存的时候捕获异常 */
internal suspend inline fun FlowCollector<Preferences>.emitEmptyOnLongReadError(e: Throwable) {
    when (e) {
        is IOException -> {
            e.printStackTrace()
            // readLongFlow maps this empty snapshot to its default.
            emit(emptyPreferences())
        }

        else -> {
            throw e
        }
    }
}
