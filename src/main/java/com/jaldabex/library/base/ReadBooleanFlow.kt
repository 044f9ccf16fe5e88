/*
 * Turns a Preferences flow into a Boolean flow: each collect wraps the downstream collector in a
 * ReadBooleanFlowCollector, which emits the key's value or the default.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把存储的 Preferences 数据转化为 Boolean 类型的 Flow
 */
internal class ReadBooleanFlow internal constructor(
    private val source: Flow<Preferences>,
    private val key: String,
    private val default: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ReadBooleanFlowCollector(collector, key, default))
    }
}
