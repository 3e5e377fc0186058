/*
 * Parcelable holder for one nullable string SD. The parcel constructor reads back the single
 * string that writeToParcel writes, so both must keep the same fields in the same order.
 */
package com.garmedex.network.bean

import android.os.Parcel
import android.os.Parcelable

data class CommonVideoBean(
    val SD: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(SD)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonVideoBean> {
        override fun createFromParcel(parcel: Parcel): CommonVideoBean {
            return CommonVideoBean(parcel)
        }

        override fun newArray(size: Int): Array<CommonVideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
