/*
 * Predicate for Flow.first that records the stored long, or default when absent, into value.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadLongDataPredicate(
    private val value: Ref.LongRef,
    private val key: String,
    private val default: Long
) {
    suspend operator fun invoke(it: Preferences): Boolean {
        value.element = (it[longPreferencesKey(key)] ?: default)
        // Returning true accepts the first snapshot.
        return true
    }
}
