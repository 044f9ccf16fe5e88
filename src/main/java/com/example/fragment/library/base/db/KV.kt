package com.example.fragment.library.base.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index is not unique, so the same key may occur in several rows.
 */
@Entity(indices = [Index(value = ["key"])])
data class KV(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var key: String,
    var value: String
)
