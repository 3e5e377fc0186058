/*
 * Parcelable pair of activity id and video type, written and read back in the same field order.
 */
package com.garmedex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ActivityVideo(val activity_id: String, val video_type: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activity_id)
        parcel.writeInt(video_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityVideo> {
        override fun createFromParcel(parcel: Parcel): ActivityVideo {
            // Fields are read in the order writeToParcel wrote them, and a null string in the
            // parcel throws here through the non-null assertion.
            return ActivityVideo(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ActivityVideo?> {
            return arrayOfNulls(size)
        }
    }

}
