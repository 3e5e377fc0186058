package com.galrarel.room.entity

/**
 * Only id is required. All four media paths are nullable and may be unset.
 */
data class TeachTaskCache(
    val id: String,
    val thirdShotPath: String?,
    val firstShotPath: String?,
    val cover: String?,
    val videoPath: String?
)
