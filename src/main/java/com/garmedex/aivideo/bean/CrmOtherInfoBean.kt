/*
 * Maps one message from JSON through Gson, taking the name and fans id under several keys, and
 * bases its identity on msgId alone.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class CrmOtherInfoBean(
        @SerializedName(value = "name", alternate = ["user_name", "userName"])
        val user_name: String?,
        val gift_name: String?,
        val gift_value: String?,
        val gift_count: String?,
        val gift_id: String?,
        val describe: String?,
        val msgId: String?,
        @SerializedName(value = "fansId", alternate = ["fans_id"])
        val fansId: String?,
        val highFrequencyUser: Boolean?,
        val avatar: String?,
        val fans: Boolean?,
) {
    // Two messages are the same when their msgId matches
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else {
            // Messages that differ in every other field but share a msgId are equal, and so are
            // two messages whose msgId is null.
            if ((other as CrmOtherInfoBean).msgId != msgId) return false
            return true
        }
    }

    // Only msgId, as in equals
    override fun hashCode(): Int {
        return msgId?.hashCode() ?: 0
    }

    /**
     * Sits outside the constructor, so copy, toString and the component functions leave it out.
     */
    var type: String? = ""
}
