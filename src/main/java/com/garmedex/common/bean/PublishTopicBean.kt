/*
 * Topic item mapped by Gson, each key fixed by SerializedName, plus a selection flag kept outside
 * the constructor.
 */
package com.garmedex.common.bean

import com.google.gson.annotations.SerializedName

data class PublishTopicBean(
        @SerializedName("isRecommend")
        val isRecommend: Int,
        @SerializedName("ctime")
        val ctime: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("mtime")
        val mtime: String?,
        @SerializedName("subjectName")
        val subjectName: String?
) {
    /**
     * Excluded from equals and hashCode.
     */
    var isSelected: Boolean = false
}
