/*
 * Question data with its options and tips, shown in a multi-item list.
 */
package com.garmedex.college.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class Topic(
    val diagnosisType: Int?,
    val guideImageUrl: String?,
    val id: String?,
    val optionList: List<Option>?,
    var optionType: Int,
    val topicTitle: String?,
    val topicTips: String?,
    val projectCategory: Int?,
    val projectName: String?
) : MultiItemEntity {
    /**
     * Reads the mutable optionType each time, so reassigning it changes the view type.
     */
    override val itemType: Int
        get() = optionType

}
