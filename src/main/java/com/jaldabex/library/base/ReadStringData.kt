/*
 * Reads one String preference a single time from the app DataStore and writes it into the
 * reference. If the key is absent, the default is written instead.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import kotlin.jvm.internal.Ref

/** 读取 String 保存的内容 */
internal suspend inline fun readStringData(
    value: Ref.ObjectRef<String>,
    key: String,
    default: String
) = with(SPUtils) {
    UIUtilsSl.getContext().dataStore
}.data.first {
    it[stringPreferencesKey(key)].apply {
        value.element = this ?: default
    }
    // The predicate always returns true, so only the first snapshot is read before the call
    // returns it.
    true
}
