/*
 * Stores an Int in a DataStore preferences being edited, under an Int-typed key built from the
 * name, replacing any earlier value.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal fun MutablePreferences.setIntPreference(key: String, value: Int) {
    this[intPreferencesKey(key)] = value
}
