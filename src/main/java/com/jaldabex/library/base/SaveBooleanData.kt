package com.jaldabex.library.base

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** 存入 Boolean 的内容参数 */
internal inline fun MutablePreferences.saveBooleanData(
    key: String,
    value: Boolean,
) {
    set(booleanPreferencesKey(key), value)
}
