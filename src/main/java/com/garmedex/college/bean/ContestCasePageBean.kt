/*
 * Holds one case entry as nullable fields, with two helpers that treat integer flags as set only
 * when they equal 1.
 */
package com.garmedex.college.bean

data class ContestCasePageBean(
    val categoryName: String?,
    val cover: String?,
    val ctime: String?,
    val guideshootName: String?,
    val guideshootType: Int?,
    val id: String?,
    val isNew: Int?,
    var isShot: Int?,
    val originalSampleUrl: String?,
    val sampleVideo: String?,
    var isUsing: Boolean?
) {

    /**
     * A null or any other value, such as 0 or 2, yields false.
     */
    fun isNewFlagSet(): Boolean {
        return isNew != null && isNew == 1
    }

    fun isShotFlagSet(): Boolean {
        return isShot != null && isShot == 1
    }
}
