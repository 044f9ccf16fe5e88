package com.jaldabex.library.base.db

import androidx.room.Dao

/**
 * 搜索历史 Dao. Search history is kept by the server (Api.delSearchHistoryM), so AppDatabase
 * exposes this DAO without any query of its own.
 */
@Dao
interface HistoryDao
