/*
 * Stores a String in a DataStore preferences being edited, under a String-typed key built from the
 * name, replacing any earlier value.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.setStringPreference(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
