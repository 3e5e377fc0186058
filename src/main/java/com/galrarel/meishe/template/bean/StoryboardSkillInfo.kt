/*
 * Describes a skill attached to a storyboard and writes its eight string fields into a Parcel in
 * declaration order. It is rebuilt through CREATOR or directly by the storyboard's parcel
 * constructor, and both depend on this exact field order.
 */
package com.galrarel.meishe.template.bean

import android.os.Parcel
import android.os.Parcelable

data class StoryboardSkillInfo(
    val id: String,

    val skill_name: String,
    val tips: String,
    val cover: String,
    val skill_time: String,
    val finished_product: String,
    val teaching: String?,
    val interpret: String?
) : Parcelable {
    /**
     * The first six reads use !!, so a Parcel holding null for any of them fails here. Only
     * teaching and interpret may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(skill_name)
        parcel.writeString(tips)
        parcel.writeString(cover)
        parcel.writeString(skill_time)
        parcel.writeString(finished_product)
        parcel.writeString(teaching)
        parcel.writeString(interpret)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryboardSkillInfo> {
        override fun createFromParcel(parcel: Parcel): StoryboardSkillInfo {
            return StoryboardSkillInfo(parcel)
        }

        override fun newArray(size: Int): Array<StoryboardSkillInfo?> {
            return arrayOfNulls(size)
        }
    }
}
