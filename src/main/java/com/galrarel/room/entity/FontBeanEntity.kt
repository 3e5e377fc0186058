/*
 * Defines one Room row in table new_font_bean_cache, keyed by a non-null id; all other columns may
 * be null.
 */
package com.galrarel.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "new_font_bean_cache")
data class FontBeanEntity(
    @PrimaryKey val id: String,
    val font_name: String?,
    val path: String?,
    val cover: String?,
    val md5: String?
)
