/*
 * Holds one teaching item that Gson parses from JSON and that passes between Android components as
 * a Parcelable. Gson fills the fields from their serialized keys, and skill_name also accepts
 * collection_name. The Parcel constructor and writeToParcel copy the same eight fields in one
 * fixed order.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeachInfo(
    val cover: String,
    @SerializedName("skill_name", alternate = ["collection_name"])
    val skill_name: String,
    val id: String,
    @SerializedName("teaching")
    val yang_pian: String,
    @SerializedName("finished_product")
    val jiang_jie: String,
    val tips: String,
    @SerializedName("interpret")
    val jiao_chen: String,
    val skill_time: Int
): Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them. A null string read back
     * becomes an empty string, so the non-null properties always get a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(skill_name)
        parcel.writeString(id)
        parcel.writeString(yang_pian)
        parcel.writeString(jiang_jie)
        parcel.writeString(tips)
        parcel.writeString(jiao_chen)
        parcel.writeInt(skill_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeachInfo> {
        override fun createFromParcel(parcel: Parcel): TeachInfo {
            return TeachInfo(parcel)
        }

        override fun newArray(size: Int): Array<TeachInfo?> {
            return arrayOfNulls(size)
        }
    }
}
