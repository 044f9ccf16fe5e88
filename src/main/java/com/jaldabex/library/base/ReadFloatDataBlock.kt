/*
 * Reads the DataStore once, writing the stored float (or default) into the caller's FloatRef, and
 * returns that snapshot.
 */
package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * To read a data from DataStore
 */
internal class ReadFloatDataBlock(
        private val value: Ref.FloatRef,
        private val key: String,
        private val default: Float
) {
    suspend operator fun invoke(): Preferences {
        val data = with(SPUtils) { UIUtilsSl.getContext().dataStore }.data
        // The predicate always returns true, so first stops at the first snapshot after filling
        // value.
        return data.first { ReadFloatDataPredicate(value, key, default)(it) }
    }
}
