/*
 * Suspend DAO for task_cache, so calls must come from a coroutine. Insert overwrites a row with
 * the same primary key, while update only changes a row that already exists.
 */
package com.galrarel.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galrarel.room.entity.TeachTaskCache

@Dao
interface TeachTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTeachTaskCache(teachTaskCache: TeachTaskCache)

    @Update
    suspend fun updateTeachTaskCache(teachTaskCache: TeachTaskCache)

    @Query("select * from task_cache")
    suspend fun findAll():List<TeachTaskCache>

    /**
     * Null when no row has this uuid.
     */
    @Query("select * from task_cache where uuid = :id limit 1")
    suspend fun findById(id: String): TeachTaskCache?


}
