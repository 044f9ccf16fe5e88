/*
 * Room access to KV rows: a lookup by key returning at most one row, plus insert, update and
 * delete; update matches by primary key.
 */
package com.example.fragment.library.base.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface KVDao {

    @Query("select * from KV where key = :key limit 1")
    fun findByKey(key: String): KV?

    @Insert
    fun insert(kv: KV): Long

    @Delete
    fun delete(kv: KV): Int

    @Update
    fun update(kv: KV): Int
}
