/*
 * Maps each Preferences snapshot in the flow to the Long stored under the key, or to the default
 * when that key is absent.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** 读取 Long 保存的内容 */
internal inline fun Flow<Preferences>.readLongFlow(
    key: String,
    default: Long
) = map {
    it[longPreferencesKey(key)] ?: default
}
