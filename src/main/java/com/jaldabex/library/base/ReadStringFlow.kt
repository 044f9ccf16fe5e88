/*
 * Maps each Preferences snapshot in the flow to the String stored under the key, or to the default
 * when that key is absent.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** 读取 String 保存的内容 */
internal inline fun Flow<Preferences>.readStringFlow(
    key: String,
    default: String
) = map {
    it[stringPreferencesKey(key)] ?: default
}
