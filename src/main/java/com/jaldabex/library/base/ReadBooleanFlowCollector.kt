package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import kotlinx.coroutines.flow.FlowCollector

/**
 * 当 ReadBooleanFlow 类调用的 collect 方法进行收集数据时, 就会把数据转发给 ReadBooleanFlowCollector 类进行处理
 * ReadBooleanFlowCollector 类在这里的功能就是, 从传入的 Preferences 中提取 key 对应的值并触发原来的 collector 进行处理
 */
internal class ReadBooleanFlowCollector internal constructor(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val default: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Each Preferences snapshot yields exactly one Boolean; a missing key emits default, so
        // downstream never sees null.
        collector.emit(value[booleanPreferencesKey(key)] ?: default)
    }
}
