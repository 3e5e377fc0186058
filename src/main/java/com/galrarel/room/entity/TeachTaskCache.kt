/*
 * Defines one Room row in table task_cache; the primary key column is named uuid while the Kotlin
 * property is id.
 */
package com.galrarel.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "task_cache")
data class TeachTaskCache(
    @PrimaryKey @ColumnInfo(name = "uuid") val id: String,
    val thirdShotPath: String?,
    val firstShotPath: String?,
    val cover: String?,
    val videoPath: String?
)
