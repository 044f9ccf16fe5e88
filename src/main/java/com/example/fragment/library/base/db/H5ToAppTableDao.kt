/*
 * Room queries on H5ToAppTable: single-row lookups by key or by value, insert, update, delete, and
 * a clear that precedes the list insert when the whole table is replaced.
 */
package com.example.fragment.library.base.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface H5ToAppTableDao {

    /**
     * limit 1 returns one row even if a key repeats.
     */
    @Query("select * from H5ToAppTable where app_key = :key limit 1")
    fun findByKey(key: String): H5ToAppTable?

    @Query("select * from H5ToAppTable where app_value = :value limit 1")
    fun findByValue(value: String): H5ToAppTable?

    @Insert
    fun insert(kv: H5ToAppTable): Long

    @Insert
    fun insert(kv: List<H5ToAppTable>)

    @Delete
    fun delete(kv: H5ToAppTable): Int

    @Update
    fun update(kv: H5ToAppTable): Int

    @Query("delete from H5ToAppTable")
    fun deleteAll()
}
