/*
 * Holds one short-video assessment record parsed by Gson and passed between Android components as
 * a Parcelable. Gson fills fields from the JSON keys in @SerializedName, so reviewStatus comes
 * from "status" and isHistory from its own name. The parcel constructor and writeToParcel must
 * read and write the same fields in the same order.
 */
package com.garmedex.aivideo.bean.rebuild

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PersonAssessShortVideoBean (
    @SerializedName("comment")
    val comment: String?, //点评内容
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("ctime")
    val ctime: String?, //点评时间
    @SerializedName("id")
    val id: String?,
    @SerializedName("originalAwemeUrl")
    val originalAwemeUrl: String?,
    @SerializedName("score")
    val score: String?, //分数
    @SerializedName("awemeVideoId")
    val awemeVideoId: String?,
    @SerializedName("vtype")
    val vtype: Int?,
    @SerializedName("isExamPass")
    val isExamPass: Boolean?,
    @SerializedName("isRetake")
    val isRetake: Boolean?,
    @SerializedName("testStyle")
    val testStyle: Int?,    //1-独立考试，2-星树考试
    @SerializedName("testStyleId")
    val testStyleId: String?,  //star_tree_id
    @SerializedName("userExamAwemeId")
    val userExamAwemeId: String?, //用户上次提交的独立考试的作品ID
    @SerializedName("status")
    val reviewStatus: Int?,
    val isHistory: String?

):Parcelable {
    /**
     * Kept out of the constructor and the parcel, so it is not part of data-class equality and a
     * copy rebuilt from a parcel starts at 0; only this class can set it.
     */
    var orderIndex: Int = 0
        private set
    /**
     * Reads in the exact order writeToParcel writes, since any shift moves values into the wrong
     * fields. A null cover, ctime, id, originalAwemeUrl or awemeVideoId comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readString()?:"",
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
       parcel.readString()){
    }

    /**
     * Ints cannot be null in a parcel, so a null vtype or reviewStatus is written as 0 and a null
     * testStyle as 1. writeValue keeps null booleans null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeString(cover)
        parcel.writeString(ctime)
        parcel.writeString(id)
        parcel.writeString(originalAwemeUrl)
        parcel.writeString(score)
        parcel.writeString(awemeVideoId)
        parcel.writeInt(vtype?:0)
        parcel.writeValue(isExamPass)
        parcel.writeValue(isRetake)
        parcel.writeInt(testStyle?:1)
        parcel.writeString(testStyleId)
        parcel.writeString(userExamAwemeId)
        parcel.writeInt(reviewStatus?:0)
        parcel.writeString(isHistory)
    }

    /**
     * 0 means no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android parcel system looks up CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PersonAssessShortVideoBean> {
        override fun createFromParcel(parcel: Parcel): PersonAssessShortVideoBean {
            return PersonAssessShortVideoBean(parcel)
        }

        /**
         * Returns an empty slot array that the framework fills.
         */
        override fun newArray(size: Int): Array<PersonAssessShortVideoBean?> {
            return arrayOfNulls(size)
        }
    }

}
