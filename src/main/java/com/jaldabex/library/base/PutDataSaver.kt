/*
 * Saves a value under a key by choosing the typed SPUtils save call from the value's runtime type.
 */
package com.jaldabex.library.base

internal suspend fun putDataValue(key: String, value: Any) {
    // Only String, Int, Boolean, Float and Long are accepted; any other type throws
    // IllegalArgumentException.
    when (value) {
        is String -> SPUtils.saveStringData(key, value)
        is Int -> SPUtils.saveIntData(key, value)
        is Boolean -> SPUtils.saveBooleanData(key, value)
        is Float -> SPUtils.saveFloatData(key, value)
        is Long -> SPUtils.saveLongData(key, value)
        else -> throw IllegalArgumentException("This type can be saved into DataStore")
    }
}
