/*
 * Saves single font rows to new_font_bean_cache, overwriting any row with the same id. It reads
 * back one row by id, null when absent, or the whole table.
 */
package com.galrarel.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrarel.room.entity.FontBeanEntity

@Dao
interface FontBeanDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: FontBeanEntity)

    @Query("select * from new_font_bean_cache where id = :id")
    fun find(id: String): FontBeanEntity?

    @Query("select * from new_font_bean_cache")
    fun findAll(): List<FontBeanEntity>
}
