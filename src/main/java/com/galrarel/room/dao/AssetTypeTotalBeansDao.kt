/*
 * Reads asset_type_cache rows wrapped in AssetTypeTotalBeanEntity, whose embedded fields map the
 * same columns. It returns either all rows under a parent_id or the row matching a type_id and
 * parent_id.
 */
package com.galrarel.room.dao

import androidx.room.Dao
import androidx.room.Query
import com.galrarel.room.entity.AssetTypeTotalBeanEntity

@Dao
interface AssetTypeTotalBeansDao {

    @Query("select * from asset_type_cache where parent_id = :parent_id" +
            "")
    fun find(parent_id: String): List<AssetTypeTotalBeanEntity>

    @Query("select * from asset_type_cache where type_id = :asset_type and parent_id = :parent_id")
    fun find(asset_type: String, parent_id: String): AssetTypeTotalBeanEntity?
}
