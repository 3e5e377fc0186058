/*
 * Holds one template task record parsed by Gson, each annotation mapping a snake_case JSON key
 * such as module_task_id onto a camel-case property.
 */
package com.pelnedex.business.bean.template

import com.google.gson.annotations.SerializedName

/**
 * status has no annotation, so Gson matches it by its own name.
 */
data class TempTask(
    @SerializedName("ctime")
    val uploadTime: String,
    @SerializedName("module_id")
    val tempId: String,
    @SerializedName("module_name")
    val tempName: String,
    @SerializedName("module_task_code")
    val taskCode: String,
    @SerializedName("module_task_id")
    val taskId: String,
    @SerializedName("principal_id")
    val principalId: String,
    @SerializedName("principal_name")
    val principalName: String,
    @SerializedName("series_id")
    val seriesId: String,
    @SerializedName("series_name")
    val seriesName: String,
    val status: Int
)
