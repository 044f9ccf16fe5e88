package com.jaldabex.library.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class FloatPrefsMapFlow(private val source: Flow<Preferences>,
                        private val key: String,
                        private val default: Float) : Flow<Float> {


    /**
     * Each collect starts a fresh collection of source, emitting one value for every upstream
     * snapshot.
     */
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Maps each upstream Preferences to the stored float and passes it on downstream
            source.collect(FloatPrefsMapCollector(collector, key, default))
    }
}
