/*
 * Gson-mapped parameters holding lists of chat hit strategies, live hit strategies, keyword rules
 * and series names, each bound to the JSON key in its SerializedName annotation.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Every list and element is nullable, so a missing or null JSON value maps to null rather than
 * failing.
 */
data class ChatConversationQueryParams(
    @SerializedName("chatHitStrategyDtoList")
    val chatHitStrategyDtoList: List<ChatHitStrategyDto?>?,
    @SerializedName("keyWordRuleList")
    val keyWordRuleList: List<KeyWordRule?>?,
    @SerializedName("liveHitStrategyDtoList")
    val liveHitStrategyDtoList: List<LiveHitStrategyDto?>?,
    @SerializedName("seriesList")
    val seriesList: List<String?>?
) {
    /**
     * Shares the sceneId and sceneName shape of LiveHitStrategyDto but stays a separate type.
     */
    data class ChatHitStrategyDto(
        @SerializedName("sceneId")
        val sceneId: String?,
        @SerializedName("sceneName")
        val sceneName: String?
    )

    data class KeyWordRule(
        @SerializedName("keyWordName")
        val keyWordName: String?,
        @SerializedName("keyWordRuleId")
        val keyWordRuleId: String?
    )

    data class LiveHitStrategyDto(
        @SerializedName("sceneId")
        val sceneId: String?,
        @SerializedName("sceneName")
        val sceneName: String?
    )
}
