/*
 * Carries a media ID and file path through Parcels. Identity is the ID alone: equals and hashCode
 * ignore path, so two entries with the same ID but different paths count as equal in sets and list
 * lookups.
 */
package com.garmedex.template.video_select.daliu

import android.os.Parcel
import android.os.Parcelable

data class SelectData(val id: String, val path: String) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, id then path, and a null string
     * becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectData) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<SelectData> {
        override fun createFromParcel(parcel: Parcel): SelectData {
            return SelectData(parcel)
        }

        override fun newArray(size: Int): Array<SelectData?> {
            return arrayOfNulls(size)
        }
    }
}
