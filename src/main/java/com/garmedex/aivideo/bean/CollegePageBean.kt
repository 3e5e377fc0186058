/*
 * Groups three nullable lists that share one item type, so a list may be null rather than empty.
 */
package com.garmedex.aivideo.bean

data class CollegePageBean(
    val studyPlan: List<CollegeDataBean>?,
    val banner: List<CollegeDataBean>?,
    val experience: List<CollegeDataBean>?
){
    /**
     * All nine fields are nullable, and data-class equality compares every one of them.
     */
    data class CollegeDataBean(
        val id: String?,
        val name: String?,
        val url: String?,
        val index_cover_url: String?,
        val type: Int?,
        val is_deleted: Int?,
        val pid: String?,
        val rc_image: String?,
        val rc_manufactorid: String?
    )
}
