/*
 * Holds two int values, a tip text and up to three category ids, and flattens them to a Parcel for
 * passing between components. The first category id is required. The second and third category ids
 * are optional, and each is written as a 0 flag when null, or as a 1 flag followed by its value.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

class ShootingItemBean(
    val bgURl: Int,
    val tipImgURl: Int,
    val tipText: String,
    var firstCategoryId: Int,
    var secondCategoryId: Int?=null,
    var thirdCategoryId: Int?=null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bgURl)
        parcel.writeInt(tipImgURl)
        parcel.writeString(tipText)
        parcel.writeInt(firstCategoryId)
        if (secondCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondCategoryId!!)
        }
        if (thirdCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(thirdCategoryId!!)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShootingItemBean> {
        /**
         * Reads values in write order, and tipText must have been written non-null or the !!
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): ShootingItemBean {
            return ShootingItemBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ShootingItemBean?> {
            return arrayOfNulls(size)
        }
    }
}
