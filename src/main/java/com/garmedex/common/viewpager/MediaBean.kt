/*
 * Carries one pager item (a load URL, an optional video URL and an optional rectangle) and writes
 * it to and reads it from a Parcel.
 */
package com.garmedex.common.viewpager

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

class MediaBean(var loadUrl: String, var videoUrl: String?, var rect: Rect? = null) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<MediaBean> {
        /**
         * Reads fields in the same order writeToParcel writes them; a null load URL in the parcel
         * throws here because of the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): MediaBean {
            return MediaBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(MediaBean::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MediaBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loadUrl)
        parcel.writeString(videoUrl)
        parcel.writeParcelable(rect, flags)
    }
}
