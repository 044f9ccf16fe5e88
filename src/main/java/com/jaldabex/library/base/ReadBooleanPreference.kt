package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlin.jvm.internal.Ref

/**
 * 读取 preferences 对象中对应 key 的数据（值类型为 Boolean 的）赋值给 value
 *
 * @param preferences the Preferences object to read data from.
 * @param value is the Boolean reference to which we want to assign the data
 * @param default returned if the key specified does not exist in the Preferences data
 */
internal suspend fun readBooleanPreference(
    preferences: Preferences,
    value: Ref.BooleanRef,
    key: String,
    default: Boolean
): Boolean {
    // A missing key assigns default, so value is always set after this call.
    value.element = preferences[booleanPreferencesKey(key)] ?: default
    // Always true, so a first { } predicate stops at the first Preferences snapshot.
    return true
}
