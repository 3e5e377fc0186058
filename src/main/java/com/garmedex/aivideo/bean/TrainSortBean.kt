/*
 * Holds one item record in which only type is non-nullable, so a caller must always supply it.
 */
package com.garmedex.aivideo.bean

/**
 * A plain class, so it has no generated equals, hashCode or copy.
 */
class TrainSortBean(
    val begin_time: String?,
    val content: String?,
    val cover: String?,
    val guide_url: String?,
    val id: String?,
    val replay_url: String?,
    val sort: Int?,
    val train_cycle_id: String?,
    val train_id: String?,
    val type: Int,
    val is_deleted: Int?,
    val pid: String?,
    val ptype: Int?,
    val end_time: String?,
    val resource: String?,
    val exam_id: String?,

)
