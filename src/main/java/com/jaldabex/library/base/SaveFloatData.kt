package com.jaldabex.library.base

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

/** 存入 Float 的内容参数 */
internal inline fun MutablePreferences.saveFloatData(
    key: String,
    value: Float,
) {
    set(floatPreferencesKey(key), value)
}
