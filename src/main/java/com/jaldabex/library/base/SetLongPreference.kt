/*
 * Stores a Long in a DataStore preferences being edited, under a Long-typed key built from the
 * name, replacing any earlier value.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal fun MutablePreferences.setLongPreference(key: String, value: Long) {
    this[longPreferencesKey(key)] = value
}
