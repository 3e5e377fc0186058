/*
 * Models a body linking one rule id to a list of keyword names and a list of response entries.
 */
package com.garmedex.common.bean.params_body

import com.google.gson.annotations.SerializedName

data class KeywordCreate(
    @SerializedName("ruleId") val ruleId: String?,
    @SerializedName("keyWordNameList") val keyWordNameList: List<String>?,
    @SerializedName("keyWordResponseList") val keyWordResponseList: List<KeyWordResponseList>?
) {
    /**
     * Without SerializedName, Gson uses these property names as JSON keys.
     */
    data class KeyWordResponseList(
        val message: String?,
        val operationType: String?,
        val responseId: String?
    )
}
