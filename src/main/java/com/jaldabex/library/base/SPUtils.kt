/*
 * Stores and reads simple key-value settings of type Long, String, Int, Boolean and Float in one
 * Preferences DataStore file named "settings", reached through the context that
 * UIUtilsSl.getContext() returns. The generic entry points choose a typed reader or writer from
 * the runtime type of the passed value, which also serves as the default on reads. Reads come in
 * two forms: a Flow that keeps tracking the file, and a blocking form that takes that flow's first
 * emission inside runBlocking. Writes come as suspend functions, as a fire-and-forget launch on
 * Dispatchers.IO, and as blocking runBlocking wrappers, while clear and clearSync empty the whole
 * file.
 */
package com.jaldabex.library.base

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

import tools.shenle.slbaseandroid.tool.UIUtilsSl

object SPUtils {



    /**
     * The delegate creates a single DataStore for the file "settings" per process, and every
     * reader and writer below reaches it as UIUtilsSl.getContext().dataStore.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")


    /**
     * Blocking generic read in which the runtime type of value picks the typed reader and is also
     * the fallback; for example, getSyncData("count", 5) goes to readIntData and returns 5 when
     * "count" holds no Int. The result is cast to U without a check, and null or any other type
     * throws IllegalArgumentException on the calling thread.
     */
    fun <U> getSyncData(key: String, value: U): U {
        return when (value) {
            is Long -> readLongData(key, value)
            is String -> readStringData(key, value)
            is Int -> readIntData(key, value)
            is Boolean -> readBooleanData(key, value)
            is Float -> readFloatData(key, value)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as U

    }

    /**
     * Uses the same type dispatch as getSyncData but returns the Flow itself, which emits again on
     * each update of the file until the collector stops.
     */
    fun <U> getFlowData(key: String, value: U): Flow<U> {
        return when (value) {
            is Long -> readLongFlow(key, value)
            is String -> readStringFlow(key, value)
            is Int -> readIntFlow(key, value)
            is Boolean -> readBooleanFlow(key, value)
            is Float -> readFloatFlow(key, value)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        } as Flow<U>
    }

    /**
     * 第1步:准备泛型的key数据
     * 第2步:判断类型,如果是兼容对应的方法,如果不是抛出异常
     * 第3步:返回对应方法的数据并强转返回值到泛型
     */
    fun <U> getData(key: String, value: U, result: (U) -> Unit) {
        // One read: result gets the value stored now, once (a later write to any key must not call it again).
        CoroutineScope(Dispatchers.IO).launch {
            getFlowData(key, value).take(1).collect {
                // the callback runs on the main thread
                withContext(Dispatchers.Main) {
                    result(it)
                }
            }
        }
    }

    /**
     * Returns before the value is stored, so a getSyncData call made right after may still see the
     * old value; an unsupported type throws inside the launched coroutine, not to the caller.
     */
    fun <U> putData(key: String, value: U) {
        CoroutineScope(Dispatchers.IO).launch {
            when (value) {
                is Long -> saveLongData(key, value)
                is String -> saveStringData(key, value)
                is Int -> saveIntData(key, value)
                is Boolean -> saveBooleanData(key, value)
                is Float -> saveFloatData(key, value)
                else -> throw IllegalArgumentException("This type can be saved into DataStore")
            }
        }
    }

    /**
     * The calling thread waits in runBlocking until the edit has been applied, and an unsupported
     * type throws IllegalArgumentException straight to the caller.
     */
    fun <U> putSyncData(key: String, value: U) {
        when (value) {
            is Long -> saveSyncLongData(key, value)
            is String -> saveSyncStringData(key, value)
            is Int -> saveSyncIntData(key, value)
            is Boolean -> saveSyncBooleanData(key, value)
            is Float -> saveSyncFloatData(key, value)
            else -> throw IllegalArgumentException("This type can be saved into DataStore")
        }
    }


    /**
     * An IOException while reading becomes an empty Preferences, so map falls back to value
     * instead of failing; any other exception reaches the collector. The Int, String, Float and
     * Long flows below repeat this pattern with their own key type.
     */
    fun readBooleanFlow(key: String, value: Boolean = false): Flow<Boolean> {
        return UIUtilsSl.getContext().dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[booleanPreferencesKey(key)] ?: value
            }

    }

    /**
     * first() takes the value stored now and then stops collecting, so the initial false is always
     * overwritten before return; runBlocking holds the calling thread until that read finishes.
     */
    fun readBooleanData(key: String, value: Boolean = false): Boolean {
        var myValue = false
        runBlocking {
            myValue = readBooleanFlow(key, value).first()
        }
        return myValue
    }


    fun readIntFlow(key: String, value: Int = 0): Flow<Int> {
        return UIUtilsSl.getContext().dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[intPreferencesKey(key)] ?: value
            }

    }

    /**
     * With a missing key and value 7 this returns 7; the 0 given to myValue is only a placeholder
     * that first() replaces.
     */
    fun readIntData(key: String, value: Int = 0): Int {
        var myValue = 0
        runBlocking {
            myValue = readIntFlow(key, value).first()
        }
        return myValue
    }

    /**
     * default is returned both when the key is absent and when reading the file fails with
     * IOException.
     */
    fun readStringFlow(key: String, default: String = ""): Flow<String> {
        return UIUtilsSl.getContext().dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[stringPreferencesKey(key)] ?: default
            }
    }

    /**
     * Blocks the caller until the first emission of readStringFlow arrives, with the same fallback
     * rules as that flow.
     */
    fun readStringData(key: String, default: String = ""): String {
        var myValue = ""
        runBlocking {
            myValue = readStringFlow(key, default).first()
        }
        return myValue
    }



    /**
     * Only an entry stored under a float key is read here, otherwise value is returned.
     */
    fun readFloatFlow(key: String, value: Float = 0f): Flow<Float> {
        return UIUtilsSl.getContext().dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[floatPreferencesKey(key)] ?: value
            }

    }

    /**
     * Blocking form of readFloatFlow; the 0f start value never reaches the caller.
     */
    fun readFloatData(key: String, value: Float = 0f): Float {
        var myValue = 0f
        runBlocking {
            myValue = readFloatFlow(key, value).first()
        }
        return myValue
    }

    /**
     * The default literal 0 is taken as a Long because of the parameter type.
     */
    fun readLongFlow(key: String, value: Long = 0): Flow<Long> {
        return UIUtilsSl.getContext().dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[longPreferencesKey(key)] ?: value
            }
    }

    /**
     * Blocking form of readLongFlow, following the same runBlocking and first() steps as the other
     * blocking readers.
     */
    fun readLongData(key: String, value: Long = 0): Long {
        var myValue = 0L
        runBlocking {
            myValue = readLongFlow(key, value).first()
        }
        return myValue
    }

    /**
     * edit applies the change as one transaction and suspends until the new data has been written,
     * so reads that start afterwards see the new value.
     */
    suspend fun saveBooleanData(key: String, value: Boolean) {
        UIUtilsSl.getContext().dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(key)] = value
        }
    }

    /**
     * Same write as saveBooleanData, but runBlocking keeps the calling thread waiting until edit
     * completes.
     */
    fun saveSyncBooleanData(key: String, value: Boolean) {
        runBlocking {
            UIUtilsSl.getContext().dataStore.edit { preferences ->
                preferences[booleanPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Suspends until the Int is persisted under an int key with this name.
     */
    suspend fun saveIntData(key: String, value: Int) {
        UIUtilsSl.getContext().dataStore.edit { preferences ->
            preferences[intPreferencesKey(key)] = value
        }
    }

    /**
     * Blocking form of saveIntData.
     */
    fun saveSyncIntData(key: String, value: Int) {
        runBlocking {
            UIUtilsSl.getContext().dataStore.edit { preferences ->
                preferences[intPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Suspends until the String is persisted under a string key with this name.
     */
    suspend fun saveStringData(key: String, value: String) {
        UIUtilsSl.getContext().dataStore.edit { preferences ->
            preferences[stringPreferencesKey(key)] = value
        }
    }

    /**
     * Blocking form of saveStringData.
     */
    fun saveSyncStringData(key: String, value: String) {
        runBlocking {
            UIUtilsSl.getContext().dataStore.edit { preferences ->
                preferences[stringPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Suspends until the Float is persisted under a float key with this name.
     */
    suspend fun saveFloatData(key: String, value: Float) {
        UIUtilsSl.getContext().dataStore.edit { preferences ->
            preferences[floatPreferencesKey(key)] = value
        }
    }

    /**
     * Blocking form of saveFloatData.
     */
    fun saveSyncFloatData(key: String, value: Float) {
        runBlocking {
            UIUtilsSl.getContext().dataStore.edit { preferences ->
                preferences[floatPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Suspends until the Long is persisted under a long key with this name.
     */
    suspend fun saveLongData(key: String, value: Long) {
        UIUtilsSl.getContext().dataStore.edit { preferences ->
            preferences[longPreferencesKey(key)] = value
        }
    }

    /**
     * Blocking form of saveLongData.
     */
    fun saveSyncLongData(key: String, value: Long) {
        runBlocking {
            UIUtilsSl.getContext().dataStore.edit { preferences ->
                preferences[longPreferencesKey(key)] = value
            }
        }
    }

    /**
     * Removes every key from the settings file in one edit, so afterwards every read returns the
     * default it was given.
     */
    suspend fun clear() {
        UIUtilsSl.getContext().dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    /**
     * runBlocking throws InterruptedException when the waiting thread is interrupted, and this
     * annotation declares it for Java callers.
     */
    @Throws(InterruptedException::class)
    fun clearSync() {
        runBlocking {
            UIUtilsSl.getContext().dataStore.edit { preferences ->
                preferences.clear()
            }
        }
    }

}
