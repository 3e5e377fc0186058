/*
 * Parcelable holder of a nullable id, image and name, whose fields Gson maps from the JSON keys
 * id, image and name.
 */
package com.garmedex.template.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Series(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("image") val image: String?,
    @field:SerializedName("name") val name: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order id, image, name must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(image)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Series> {
        override fun createFromParcel(parcel: Parcel): Series {
            // Null values survive the round trip because readString returns null for a written
            // null.
            return Series(parcel.readString(),parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<Series?> {
            return arrayOfNulls(size)
        }

    }


}
