package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPrefsMapFlow(private val source: Flow<Preferences>,
                        private val key: String,
                        private val default: Int) : Flow<Int> {


    /**
     * Each collect starts a fresh collection of source, emitting one value for every upstream
     * snapshot.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Maps each upstream Preferences to the stored int and passes it on downstream
            source.collect(IntPrefsMapCollector(collector, key, default))
    }
}
