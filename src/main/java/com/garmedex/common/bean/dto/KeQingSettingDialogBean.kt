/*
 * Text, type and visibility flag of a settings popover, parsed from JSON.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * whetherShow is mutable; the other fields are read-only.
 */
data class KeQingSettingDialogBean(
    @SerializedName("authorNameBefore")
    val authorNameBefore: String?,
    @SerializedName("popoverContent")
    val popoverContent: String?,
    @SerializedName("popoverType")
    val popoverType: Int?,
    @SerializedName("whetherShow")
    var whetherShow: Boolean?,
)
