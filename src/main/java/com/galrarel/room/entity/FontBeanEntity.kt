package com.galrarel.room.entity

/**
 * Only id is non-null. Callers must null-check every other field.
 */
data class FontBeanEntity(
    val id: String,
    val font_name: String?,
    val path: String?,
    val cover: String?,
    val md5: String?
)
