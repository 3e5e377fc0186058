/*
 * Holds one activity banner record as nine nullable strings, so every field needs a null check.
 */
package com.garmedex.aivideo.bean.rebuild

data class ActivityBannerBean(
    val activity_name: String?,
    val banner_activity_url: String?,
    val banner_entry_url: String?,
    val banner_module_url: String?,
    val begin_time: String?,
    val end_time: String?,
    val id: String?,
    val manufactor_id: String?,
    val index_cover_small: String?
)
