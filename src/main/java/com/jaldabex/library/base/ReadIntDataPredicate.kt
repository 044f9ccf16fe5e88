/*
 * Predicate for Flow.first that records the stored int, or default when absent, into value.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadIntDataPredicate(
    private val value: Ref.IntRef,
    private val key: String,
    private val default: Int
) {
    suspend operator fun invoke(it: Preferences): Boolean {
        value.element = (it[intPreferencesKey(key)] ?: default)
        // Returning true accepts the first snapshot.
        return true
    }
}
