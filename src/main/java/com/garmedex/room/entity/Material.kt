/*
 * Room entity for a material record. An id of 0 lets Room generate the key on insert.
 */
package com.garmedex.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Material(
    @PrimaryKey(autoGenerate = true)
    val id: Int, val path: String, val name: String, val duration: Long,
    val tag: String, val produceTime: Long, val teachId: String, val carId: Int, val cover: String
)
