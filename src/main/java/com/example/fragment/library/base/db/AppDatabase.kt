/*
 * Holds one process-wide Room database with a key-value table and a table pairing app keys with
 * app values, and runs each read and write as a fire-and-forget coroutine on Dispatchers.IO.
 * Callers use the companion, whose getDB builds the instance lazily under a lock and hands each
 * call to the instance method of the same name. Writes look a row up by key and then insert or
 * update it, so each key keeps one row. Reads answer through a callback instead of a return value.
 * close clears the shared reference, so the next getDB builds a fresh instance.
 */
package com.example.fragment.library.base.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jaldabex.library.base.db.HistoryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * @description: 数据库
 *
 */
@Database(entities = [KV::class,H5ToAppTable::class], version = 22)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getDao(): KVDao
    abstract fun getH5ToAppDao(): H5ToAppTableDao
    abstract fun getHistoryDao(): HistoryDao

    companion object {
        /**
         * Volatile so a thread that skips the lock in getDB sees the instance another thread built
         * and stored.
         */
        @Volatile
        private var database: AppDatabase? = null

        /**
         * Double-checked: the unlocked read serves the common case, and the second check inside
         * synchronized stops two threads that both saw null from building two instances.
         */
        fun getDB(): AppDatabase {
            return database ?: kotlin.run {
                    kotlin.run {
                        synchronized(AppDatabase::class.java) {
                            database ?: kotlin.run {
                                Room.databaseBuilder(
                                    UIUtilsSl.getContext(),
                                    AppDatabase::class.java,
                                    "AppDatabase"
                                ).build().also { AppDatabase.database = it }
                            }
                        }
                    }
                }!!
        }

        fun setH5ToApp(key: String, value: String) {
            getDB().setH5ToApp(key, value)
        }
        fun getH5ToApp(key: String, result: (String?) -> Unit) {
            getDB().getH5ToApp(key, result)
        }
        fun getH5ToAppByValue(value: String, result: (String?) -> Unit) {
            getDB().getH5ToAppByValue(value, result)
        }
        fun replaceAllH5ToApp(list: List<H5ToAppTable>) {
            getDB().replaceAllH5ToApp(list)
        }
        fun set(key: String, value: String) {
            getDB().set(key, value)
        }
        fun get(key: String, result: (String?) -> Unit) {
            getDB().get(key, result)
        }
        fun closeDatabase() {
            getDB().close()
        }
    }

    fun set(key: String, value: String) {
        // Returns at once; the lookup and write run later on an IO thread, so a get issued right
        // after may still read the old value.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val kv = getDao().findByKey(key)
                // With no row for this key a new one is inserted; otherwise the fetched row gets
                // the new value and is updated by its id.
                if (kv == null) {
                    getDao().insert(KV(key = key, value = value))
                } else {
                    kv.value = value
                    getDao().update(kv)
                }
            } catch (e: Exception) {
                // Failures are only printed, and the caller gets no signal.
                e.printStackTrace()
            }
        }

    }

    fun get(key: String, result: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val kv = getDao().findByKey(key);
                // The callback runs on the IO thread and gets null when no row matches; if the
                // query throws, it is never called.
                kv?.value?.let {
                    result.invoke(it)
                } ?: result.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setH5ToApp(key: String, value: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val kv = getH5ToAppDao().findByKey(key)
                if (kv == null) {
                    getH5ToAppDao().insert(H5ToAppTable(app_key = key, app_value = value))
                } else {
                    kv.app_value = value
                    getH5ToAppDao().update(kv)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    fun getH5ToApp(key: String, result: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val kv = getH5ToAppDao().findByKey(key);
                kv?.app_value?.let {
                    result.invoke(it)
                } ?: result.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getH5ToAppByValue(value: String, result: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Reverse lookup: the key of the first row whose value matches, since the query
                // stops at one row.
                val kv = getH5ToAppDao().findByValue(value);
                kv?.app_key?.let {
                    result.invoke(it)
                } ?: result.invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletes every row before inserting the list. The shared instance stays open for the
     * lookups and writes that other callers still run on it.
     */
    fun replaceAllH5ToApp(list: List<H5ToAppTable>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                getH5ToAppDao().deleteAll()
                getH5ToAppDao().insert(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun close(){
        super.close()
        // Without this the next getDB would hand back the closed instance instead of building a
        // new one.
        database=null;
    }
}
