/*
 * Models exam data parsed by Gson, whose SerializedName keys map the JSON fields onto these
 * snake-case properties, including a nested list of videos. Each VideoBean holds server fields
 * plus mutable local state (cover, path, upload progress). initLocalData fills part of that state
 * from a JSON snapshot stored under a key built from the video id. VideoBean is Parcelable, so
 * writeToParcel and CREATOR must handle the fields in the same order, with each nullable Int sent
 * as a presence flag followed by its value.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable
import com.garmedex.aivideo.util.PropertiesUtil
import com.garmedex.network.bean.CommonVideoBean
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.File

data class ExamsVideoBean constructor(
    @SerializedName(value = "beginTime")
    val begin_time: String?,
    @SerializedName(value = "introduction")
    val content: String?,
    @SerializedName(value = "endTime")
    val end_time: String?,
    @SerializedName(value = "cycleId")
    val train_cycle_id: String?,
    @SerializedName(value = "trainId")
    val train_id: String?,
    @SerializedName(value = "systemTime")
    val system_time: String?,
    @SerializedName(value = "awemeInfo")
    val video_info: MutableList<VideoBean>?,
    @SerializedName(value = "examAwemeName")
    val examAwemeName: String? // 考试视频名称
) {

    /**
     * isChange and guideshootType have no SerializedName, so Gson matches them by their property
     * names.
     */
    data class VideoBean constructor(
        @SerializedName(value = "categoryName")
        val category_name: String?,
        @SerializedName(value = "cover")
        val cover: String?,
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "storyboardCount")
        val storyboard_count: Int?,
        @SerializedName(value = "tagName")
        val tag_name: String?,
        @SerializedName(value = "type")
        val type: String?,
        @SerializedName(value = "videoUrl")
        val video_url: String?,
        @SerializedName(value = "videoJson")
        val video_json: CommonVideoBean?,
        @SerializedName(value = "drawId")
        val lot_id: String?, // 抽签表ID
        val isChange: Int?,
        val guideshootType: Int?
    ) : Parcelable {

        /**
         * These properties sit outside the constructor, so they are not parceled and come back at
         * their defaults after createFromParcel. They are also left out of the data class equals,
         * hashCode and copy.
         */
        var isReExams = false // 重新考试
        var videoId: String? = null
        var videoPath: String? = null
        var videoCover: String? = null
        var ossUrl: String? = null
        var uploadProgress = 0
        var train_video_id: String = ""
        var train_video_product_id: String = ""

        /**
         * Returns SD whenever video_json is non-null, even if SD itself is null. It falls back to
         * video_url only when video_json is null.
         */
        fun getVideoUrl(): String? {
            video_json?.let {
                return it.SD
            }
            return video_url
        }

        // Restores the locally cached cover and video path; true only if the cached video file still exists
        fun initLocalData(): Boolean {
            // For id "42" the key is "EXAMS_VIDEO_42".
            val json = PropertiesUtil.getValue("EXAMS_VIDEO_$id")
            if (!json.isNullOrEmpty()) {
                val localData = Gson().fromJson(json, VideoBean::class.java)
                if (localData != null) {
                    // The cover is restored even when the video file is gone and the method
                    // returns false.
                    videoCover = localData.videoCover
                    // A null stored path becomes File(""), which does not exist, so the method
                    // returns false.
                    val file = File(localData.videoPath ?: "")
                    if (file.exists()) {
                        videoPath = localData.videoPath
                        return true
                    }
                }
            }
            return false
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(category_name)
                writeString(cover)
                writeString(id)
                writeString(name)
                // A null value writes only 0, while 7 writes 1 then 7. createFromParcel reads the
                // value only when the flag is non-zero.
                storyboard_count?.run {
                    writeInt(1)
                    writeInt(this)
                } ?: kotlin.run {
                    writeInt(0)
                }
                writeString(tag_name)
                writeString(type)
                writeString(video_url)
                // readParcelable on the other side uses VideoBean's class loader to rebuild this
                // value.
                writeParcelable(video_json, flags)
                writeString(lot_id)
                isChange?.run {
                    writeInt(1)
                    writeInt(this)
                } ?: kotlin.run {
                    writeInt(0)
                }
                guideshootType?.run {
                    writeInt(1)
                    writeInt(this)
                } ?: kotlin.run {
                    writeInt(0)
                }
            }
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
         */
        companion object CREATOR : Parcelable.Creator<VideoBean> {
            override fun createFromParcel(parcel: Parcel): VideoBean {
                return with(parcel) {
                    // The argument order must match both the constructor and writeToParcel, so
                    // adding a field means changing all three.
                    VideoBean(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readParcelable(VideoBean::class.java.classLoader),
                        readString(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<VideoBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
