/*
 * Describes a selectable car entry with id, image and name that can travel in a Parcel; equality
 * and hashing rest on id alone.
 */
package com.garmedex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class CarBean(
    val id: String, // 10001
    val image: String,
    val name: String // 通用
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not parceled or compared and is false again after
     * a parcel round trip.
     */
    var isChecked: Boolean = false

    /**
     * Two beans with the same id are equal even when image or name differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarBean) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarBean> {
        override fun createFromParcel(parcel: Parcel): CarBean {
            return CarBean(parcel)
        }

        override fun newArray(size: Int): Array<CarBean?> {
            return arrayOfNulls(size)
        }
    }
}
