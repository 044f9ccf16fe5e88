/*
 * Reads one Boolean for a key into the caller's BooleanRef and returns the Preferences snapshot it
 * was read from.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 读取 DataStore 中 key 对应的 boolean 数据并赋值给 value
 */
internal suspend fun readBooleanData(
    value: Ref.BooleanRef,
    key: String,
    default: Boolean
): Preferences {
    // dataStore is reached as an extension on Context declared inside SPUtils, which with(SPUtils)
    // brings into scope.
    val dataStore = with(SPUtils) { UIUtilsSl.getContext().dataStore }
    val preferencesFlow: Flow<Preferences> = dataStore.data
    // The predicate always returns true, so the first snapshot is used; a missing key stores the
    // default.
    return preferencesFlow.first { readBooleanPreference(it, value, key, default) }
}
