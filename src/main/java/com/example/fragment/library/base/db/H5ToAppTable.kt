/*
 * Room row pairing an indexed app_key with an app_value; the id is generated on insert.
 */
package com.example.fragment.library.base.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(indices = [Index(value = ["app_key"])])
data class H5ToAppTable(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    var app_key: String?,
    var app_value: String?
)
