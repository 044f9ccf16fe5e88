/*
 * Turns each incoming Preferences snapshot into one int, read under key, and emits it to the
 * wrapped downstream collector.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntPrefsMapCollector(private val collector: FlowCollector<Int>,
                        private val key: String,
                        private val default: Int) : FlowCollector<Preferences>{
    override suspend fun emit(value: Preferences) {
        // An absent key emits default instead.
        val v = value[intPreferencesKey(key)]?: default
        collector.emit(v)
    }
}
