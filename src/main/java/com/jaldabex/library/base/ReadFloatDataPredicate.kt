/*
 * Predicate for Flow.first that records the stored float, or default when absent, into value.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadFloatDataPredicate(
    private val value: Ref.FloatRef,
    private val key: String,
    private val default: Float
) {
    suspend operator fun invoke(it: Preferences): Boolean {
        value.element = (it[floatPreferencesKey(key)] ?: default)
        // Returning true accepts the first snapshot.
        return true
    }
}
