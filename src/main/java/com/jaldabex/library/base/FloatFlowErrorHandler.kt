package com.jaldabex.library.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits empty preferences when DataStore's data read fails with an IOException, rethrows anything else
 */
internal class FloatFlowErrorHandler{
    suspend operator fun invoke(collector: FlowCollector<Preferences>, er: Throwable){
        // An IOException becomes empty preferences, so readers fall back to defaults; other
        // errors, including cancellation, propagate.
        if (er is IOException) {
            er.printStackTrace()
            collector.emit(emptyPreferences())
        } else {
            throw er
        }
    }
}
