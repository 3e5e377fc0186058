/*
 * Maps one row of effect_bean_cache, which EffectBeanDao writes in bulk and queries by asset_type
 * and type_id. id is the required primary key and every other column is nullable. assetType is the
 * only integer column; the rest are text.
 */
package com.galrarel.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "effect_bean_cache")
data class EffectBeanEntity constructor(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "asset_type") val assetType: Int?,
    @ColumnInfo(name = "type_id") val typeId: String?,
    @ColumnInfo(name = "cover") val cover: String?,
    @ColumnInfo(name = "effect") val effect: String?,
    @ColumnInfo(name = "effect_category") val effect_category: String?,
    @ColumnInfo(name = "effect_name") val effect_name: String?,
    @ColumnInfo(name = "effect_resolution") val effect_resolution: String?,
    @ColumnInfo(name = "effect_type") val effect_type: String?,
    @ColumnInfo(name = "effect_uuid") val effect_uuid: String?,
    @ColumnInfo(name = "md5") val md5: String?
)
