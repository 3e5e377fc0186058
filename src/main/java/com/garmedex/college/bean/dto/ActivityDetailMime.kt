/*
 * Models a JSON response as nested data classes: an outer holder with two optional sections, each
 * carrying counters and a list of item records. Gson fills each property from the key in its
 * @SerializedName, which here equals the property name. Renaming a Kotlin property therefore
 * leaves the parsed key unchanged as long as the annotation string stays the same. Every property,
 * the lists included, is nullable, so a key missing from the JSON becomes null and readers must
 * supply their own defaults. Nothing here parses or converts values, and times stay as raw
 * strings.
 */
package com.garmedex.college.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * Either section may be null on its own, for instance when the JSON carries only the live block.
 * As data classes, two instances are equal when every nested value is equal, list items included.
 */
data class ActivityDetailMime(
    @SerializedName("aweme")
    val aweme: Aweme?,
    @SerializedName("live")
    val live: Live?
) {
    /**
     * Counters are Int?, so a JSON number beyond the Int range makes Gson fail the parse rather
     * than clamp it. updateTime is kept as an unparsed string.
     */
    data class Aweme(
        @SerializedName("awemeCount")
        val awemeCount: Int?,
        @SerializedName("awemeList")
        val awemeList: List<AwemeItem>?,
        @SerializedName("contributionDegree")
        val contributionDegree: Int?,
        @SerializedName("updateTime")
        val updateTime: String?,
        @SerializedName("userAwemeCount")
        val userAwemeCount: Int?,
        @SerializedName("userWatchCount")
        val userWatchCount: Int?,
        @SerializedName("watchCount")
        val watchCount: Int?,
        @SerializedName("userDyAwemeCount")
        val userDyAwemeCount: Int?,
        @SerializedName("userKsAwemeCount")
        val userKsAwemeCount: Int?,
        @SerializedName("userDyWatchCount")
        val userDyWatchCount: Int?,
        @SerializedName("userKsWatchCount")
        val userKsWatchCount: Int?,
    )

    /**
     * Has the same keys and types as LiveItem, yet the two are distinct types, so code written for
     * one list cannot take the other without mapping. channel, ranking and roomStatus arrive as
     * bare integers with no meaning attached here.
     */
    data class AwemeItem(
        @SerializedName("authorCover")
        val authorCover: String?,
        @SerializedName("authorId")
        val authorId: String?,
        @SerializedName("authorNickName")
        val authorNickName: String?,
        @SerializedName("awemeId")
        val awemeId: String?,
        @SerializedName("awemePublishTime")
        val awemePublishTime: String?,
        @SerializedName("channel")
        val channel: Int?,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("cover")
        val cover: String?,
        @SerializedName("dealerId")
        val dealerId: String?,
        @SerializedName("dealerName")
        val dealerName: String?,
        @SerializedName("mtime")
        val mtime: String?,
        @SerializedName("ranking")
        val ranking: Int?,
        @SerializedName("roomId")
        val roomId: String?,
        @SerializedName("roomStartTime")
        val roomStartTime: String?,
        @SerializedName("roomStatus")
        val roomStatus: Int?,
        @SerializedName("sampleVideo")
        val sampleVideo: String?,
        @SerializedName("title")
        val title: String?
    )

    /**
     * Shares contributionDegree, updateTime and the watch counters with Aweme but names its totals
     * liveCount, userLiveCount and userDyLiveCount/userKsLiveCount. A change to shared JSON keys
     * has to be made in both sections separately.
     */
    data class Live(
        @SerializedName("contributionDegree")
        val contributionDegree: Int?,
        @SerializedName("liveCount")
        val liveCount: Int?,
        @SerializedName("liveList")
        val liveList: List<LiveItem>?,
        @SerializedName("updateTime")
        val updateTime: String?,
        @SerializedName("userLiveCount")
        val userLiveCount: Int?,
        @SerializedName("userWatchCount")
        val userWatchCount: Int?,
        @SerializedName("watchCount")
        val watchCount: Int?,
        @SerializedName("userDyLiveCount")
        val userDyLiveCount: Int?,
        @SerializedName("userKsLiveCount")
        val userKsLiveCount: Int?,
        @SerializedName("userDyWatchCount")
        val userDyWatchCount: Int?,
        @SerializedName("userKsWatchCount")
        val userKsWatchCount: Int?,
    )

    /**
     * Field-for-field copy of AwemeItem, including the awemeId and awemePublishTime keys. A key
     * added to one item type must be added to the other by hand if both lists should carry it.
     */
    data class LiveItem(
        @SerializedName("authorCover")
        val authorCover: String?,
        @SerializedName("authorId")
        val authorId: String?,
        @SerializedName("authorNickName")
        val authorNickName: String?,
        @SerializedName("awemeId")
        val awemeId: String?,
        @SerializedName("awemePublishTime")
        val awemePublishTime: String?,
        @SerializedName("channel")
        val channel: Int?,
        @SerializedName("count")
        val count: Int?,
        @SerializedName("cover")
        val cover: String?,
        @SerializedName("dealerId")
        val dealerId: String?,
        @SerializedName("dealerName")
        val dealerName: String?,
        @SerializedName("mtime")
        val mtime: String?,
        @SerializedName("ranking")
        val ranking: Int?,
        @SerializedName("roomId")
        val roomId: String?,
        @SerializedName("roomStartTime")
        val roomStartTime: String?,
        @SerializedName("roomStatus")
        val roomStatus: Int?,
        @SerializedName("sampleVideo")
        val sampleVideo: String?,
        @SerializedName("title")
        val title: String?
    )
}
