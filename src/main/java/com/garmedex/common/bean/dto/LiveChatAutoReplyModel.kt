/*
 * Gson-mapped data classes describing one live-chat auto-reply scene: its identifiers,
 * description, reply texts, numeric counters and flags, and two lists of reply content entries.
 * Every field is nullable with no default, so any key missing from the JSON simply stays null.
 */
package com.garmedex.common.bean.dto

import com.google.gson.annotations.SerializedName

data class LiveChatAutoReplyModel(
    @SerializedName("autoReplyMsgCount")
    val autoReplyMsgCount: Int?,
    @SerializedName("autoReplyMsgSumCount")
    val autoReplyMsgSumCount: Int?,
    @SerializedName("customizeContentVos")
    val customizeContentVos: List<ContentVos>?,
    @SerializedName("isOpened")
    val isOpened: Int?,
    @SerializedName("isRepeatSend")
    val isRepeatSend: Int?,
    @SerializedName("leaveCount")
    val leaveCount: Int?,
    @SerializedName("leaveSumCount")
    val leaveSumCount: Int?,
    @SerializedName("priority")
    val priority: Int?,
    @SerializedName("recommendedContentVos")
    val recommendedContentVos: List<ContentVos>?,
    @SerializedName("replyMsg")
    val replyMsg: String?,
    @SerializedName("replyType")
    val replyType: Int?,
    @SerializedName("sceneDesc")
    val sceneDesc: String?,
    @SerializedName("sceneId")
    val sceneId: String?,
    @SerializedName("sceneName")
    val sceneName: String?,
    @SerializedName("targetCityReplyMsg")
    val targetCityReplyMsg: String?,
    @SerializedName("ruleId")
    val ruleId: String?
) {
    /**
     * Holds one reply content entry. Only operationType and replyMsg are var, so an entry's action
     * and text can be edited in place while id and wordTechId stay fixed.
     */
    data class ContentVos(
        @SerializedName("id")
        val id: String?,
        @SerializedName("operationType")
        var operationType: Int?,
        @SerializedName("replyMsg")
        var replyMsg: String?,
        @SerializedName("wordTechId")
        val wordTechId: String?
    ){
        /**
         * Builds the result only from the argument's fields, so the receiver has no effect on the
         * output; editing the returned copy's vars leaves the argument unchanged.
         */
        fun clone(it: ContentVos): ContentVos {
            return ContentVos(
                id = it.id,
                operationType = it.operationType,
                replyMsg = it.replyMsg,
                wordTechId = it.wordTechId
            )
        }
    }
}
