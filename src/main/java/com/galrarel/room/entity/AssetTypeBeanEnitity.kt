/*
 * Maps one asset_type_cache row: id is the required primary key, while parent_id, type_id and
 * type_name are nullable TEXT columns, matching the table built in MIGRATION_5_6.
 */
package com.galrarel.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "asset_type_cache")
data class AssetTypeBeanEnitity constructor(
    @PrimaryKey
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "parent_id") val parent_id: String?,
    @ColumnInfo(name = "type_id") val type_id: String?,
    @ColumnInfo(name = "type_name") val type_name: String?
)
