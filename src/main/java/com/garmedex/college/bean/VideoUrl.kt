/*
 * Parcelable holder of two nullable strings written to and read from a Parcel.
 */
package com.garmedex.college.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoUrl(
    val sd: String?,
    val authSd: String?
) : Parcelable {

    /**
     * Writes sd then authSd, and createFromParcel must read them in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sd)
        parcel.writeString(authSd)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoUrl> {
        override fun createFromParcel(parcel: Parcel): VideoUrl {
            // Arguments are evaluated left to right, so the first string read becomes sd.
            return VideoUrl(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoUrl?> {
            return arrayOfNulls(size)
        }
    }


}
