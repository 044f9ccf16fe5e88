/*
 * Reads one Long preference a single time from the app DataStore, which is reached with SPUtils in
 * scope, and writes it into the reference. If the key is absent, the default is written instead.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import kotlin.jvm.internal.Ref

/** 读取 Long 保存的内容 */
internal suspend inline fun readLongData(
    value: Ref.LongRef,
    key: String,
    default: Long
) = with(SPUtils) {
    UIUtilsSl.getContext().dataStore
}.data.first {
    it[longPreferencesKey(key)].apply {
        value.element = this ?: default
    }
    // Returning true makes first accept the first snapshot, so the call returns that Preferences
    // after the reference has been set.
    true
}
