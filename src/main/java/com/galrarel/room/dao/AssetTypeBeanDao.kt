package com.galrarel.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrarel.room.entity.AssetTypeBeanEnitity

@Dao
interface AssetTypeBeanDao {
    /**
     * REPLACE overwrites the row with the same id instead of failing on the duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<AssetTypeBeanEnitity>)

    @Query("select * from asset_type_cache where parent_id = :parent_id")
    fun find(parent_id: String): List<AssetTypeBeanEnitity>


    /**
     * Only the first matching row is returned when several share a type_id and parent_id; null
     * when none matches.
     */
    @Query("select * from asset_type_cache where type_id = :asset_type and parent_id = :parent_id")
    fun find(asset_type: String, parent_id: String): AssetTypeBeanEnitity?
}
