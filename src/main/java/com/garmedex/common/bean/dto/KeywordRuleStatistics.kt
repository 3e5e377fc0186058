/*
 * Carries Gson-mapped totals of auto-reply messages and leave count, both possibly null.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

data class KeywordRuleStatistics(
     @SerializedName("autoReplyMsgSumCount")
     val autoReplyMsgSumCount: Int?,
     @SerializedName("leaveCount")
     val leaveCount: Int?
)
