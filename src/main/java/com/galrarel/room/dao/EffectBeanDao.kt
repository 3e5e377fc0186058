/*
 * Stores effect rows in bulk, replacing any row whose id already exists, and reads them back by
 * asset type and type id.
 */
package com.galrarel.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.galrarel.room.entity.EffectBeanEntity

@Dao
interface EffectBeanDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<EffectBeanEntity>)

    /**
     * Returns an empty list when no row matches both values.
     */
    @Query("select * from effect_bean_cache where asset_type = :assetType and type_id = :typeId")
    fun find(assetType: Int, typeId: String): List<EffectBeanEntity>

}
