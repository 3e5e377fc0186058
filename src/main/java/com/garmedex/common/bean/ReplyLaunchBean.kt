/*
 * Packs the data for a comment-reply launch into a Parcelable so it can travel in an Android
 * Bundle. The parcel has no field names, so writeToParcel and createFromParcel must keep the same
 * field order. A field added or moved on one side only shifts every later read.
 */
package com.garmedex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ReplyLaunchBean(
    val cover: String,
    val title: String,
    val videoTime: String,
    val commentContent: String,
    val commentTime: String,
    val commentId: String,
    val itemId:String, //视频id
    val authorId:String, //视频作者id
    val authorOpenId:String?, //视频作者openid
    val fansOpenId:String?, //视频对应用户openid
    val fansId:String?, //视频对应用户id
    val isFans: Boolean?,
    val position: Int = 0): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These eight strings are non-null, and createFromParcel reads them back with !!.
        parcel.writeString(cover)
        parcel.writeString(title)
        parcel.writeString(videoTime)
        parcel.writeString(commentContent)
        parcel.writeString(commentTime)
        parcel.writeString(commentId)
        parcel.writeString(itemId)
        parcel.writeString(authorId)
        // readString gives back null for these nullable ids when they were written as null.
        parcel.writeString(authorOpenId)
        parcel.writeString(fansOpenId)
        parcel.writeString(fansId)
        // presence flag first, then the value when present
        if (isFans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFans) 1 else 0)
        }
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyLaunchBean> {
        override fun createFromParcel(parcel: Parcel): ReplyLaunchBean {
            // Kotlin evaluates arguments left to right, so each read takes the next value in write
            // order. The isFans argument reads a second int only after a nonzero presence flag.
            return ReplyLaunchBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReplyLaunchBean?> {
            return arrayOfNulls(size)
        }
    }

}
