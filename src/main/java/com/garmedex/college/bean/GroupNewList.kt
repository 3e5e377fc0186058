/*
 * Holds one material entry (a URL, a video or a file) and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the five strings in order, then a 0/1 presence flag before
 * each of video_url and isExist. createFromParcel must read the values back in exactly that order,
 * so the two sides have to change together.
 */
package com.garmedex.college.bean

import android.os.Parcel
import android.os.Parcelable

data class GroupNewList(
    var circleId: String?,
    val material_url: String?,
    val video_id: String?,
    val file_type: String?,
    val file_name: String?,
    val video_url: VideoUrl?,
    var isExist: Boolean?,

) : Parcelable {
    fun isFile(): Boolean = file_type == "3"

    /**
     * Prefers the video's sd address and falls back to material_url only when video_url or its sd
     * is null.
     */
    fun getRealUrl(): String? = video_url?.sd ?: material_url

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(circleId)
        writeString(material_url)
        writeString(video_id)
        writeString(file_type)
        writeString(file_name)
        if (video_url == null) {
            writeInt(0)
        } else {
            writeInt(1)
            video_url.writeToParcel(parcel, flags)
        }
        // isExist takes up two ints, a presence flag and then 1 for true or 0 for false, so false
        // is written as 1, 0.
        if (isExist == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isExist!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupNewList> {
        override fun createFromParcel(parcel: Parcel): GroupNewList {
            return GroupNewList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else {
                        VideoUrl.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null else parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<GroupNewList?> {
            return arrayOfNulls(size)
        }
    }

}
