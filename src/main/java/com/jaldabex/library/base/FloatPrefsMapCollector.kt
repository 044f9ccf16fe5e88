/*
 * Turns each incoming Preferences snapshot into one float, read under key, and emits it to the
 * wrapped downstream collector.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatPrefsMapCollector(private val collector: FlowCollector<Float>,
                        private val key: String,
                        private val default: Float) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        // An absent key falls back to default.
        val v = value[floatPreferencesKey(key)]?: default
        collector.emit(v)
    }
}
