/*
 * Models one JSON payload for Gson: ActivityFacts holds an aweme section and a live section, each
 * with summary counts, an update time and a list of per-item records. Gson fills each property
 * from the key in its SerializedName annotation. Every property is nullable, so a key missing from
 * the JSON leaves that property null, and callers must null-check before use. Nothing is parsed or
 * converted here, so times stay as raw strings.
 */
package com.garmedex.college.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * activityTask has no SerializedName annotation, so Gson maps it by its property name. Because it
 * is a var, code can set it after parsing, and the generated equals and hashCode include it.
 */
data class ActivityFacts(
    @SerializedName("aweme")
    val aweme: Aweme?,
    @SerializedName("live")
    val live: Live?,
    var activityTask: ActivityTask?
) {
    /**
     * Item type for awemeList. It has the same keys as LiveX but is a separate type, so a field
     * added here does not appear in live items.
     */
    data class AwemeX(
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
     * Item type for liveList, with the same keys as AwemeX.
     */
    data class LiveX(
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
     * Summary for the aweme section. Counts are kept as received, so nothing checks that
     * awemeCount matches the size of awemeList.
     */
    data class Aweme(
        @SerializedName("activeCount")
        val activeCount: Int?,
        @SerializedName("awemeCount")
        val awemeCount: Int?,
        @SerializedName("awemeList")
        val awemeList: List<AwemeX>?,
        @SerializedName("inactivityCount")
        val inactivityCount: Int?,
        @SerializedName("numberCount")
        val numberCount: Int?,
        @SerializedName("updateTime")
        val updateTime: String?,
        @SerializedName("watchCount")
        val watchCount: Int?
    )

    /**
     * Same shape as Aweme, with liveCount in place of awemeCount and list elements parsed as
     * LiveX.
     */
    data class Live(
        @SerializedName("activeCount")
        val activeCount: Int?,
        @SerializedName("inactivityCount")
        val inactivityCount: Int?,
        @SerializedName("liveCount")
        val liveCount: Int?,
        @SerializedName("liveList")
        val liveList: List<LiveX>?,
        @SerializedName("numberCount")
        val numberCount: Int?,
        @SerializedName("updateTime")
        val updateTime: String?,
        @SerializedName("watchCount")
        val watchCount: Int?
    )
}
