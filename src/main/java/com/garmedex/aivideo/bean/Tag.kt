/*
 * Carries a category tag's id, name and parent id, mapped from JSON keys by Gson and passed
 * between Android components as a Parcelable.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Tag(
    @SerializedName("id") val id: String?,
    @SerializedName("categoryName") val categoryName: String?,
    @SerializedName("parentId") val parentId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in this order and createFromParcel reads them back in the same order,
        // so both must change together.
        parcel.writeString(id)
        parcel.writeString(categoryName)
        parcel.writeString(parentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel): Tag {
            return Tag(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Tag?> {
            return arrayOfNulls(size)
        }
    }
}
