/*
 * Represents a media item that Android can pass through a Parcel. The Parcel constructor reads
 * values in the order writeToParcel writes them: id, path, produceTime, duration, then cover, name
 * and tags.
 */
package com.galrarel.meishe.myvideo.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class Material(val id: String, val path: String, val produceTime:Long,val duration:Long) : Parcelable {

    /**
     * Not written to the Parcel, so this flag and isUsed come back false after unparceling;
     * neither affects equals.
     */
    var isSelected = false

    var isUsed = false

    var cover = ""

    var name = ""
    var tags = ""

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong()
    ) {
        // A null read becomes an empty string, which isHasCover treats as no cover.
        cover = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
        tags = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(path)
        parcel.writeLong(produceTime)
        parcel.writeLong(duration)
        parcel.writeString(cover)
        parcel.writeString(name)
        parcel.writeString(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when cover is non-empty and names an existing file.
     */
    fun isHasCover(): Boolean {
        if (cover.isEmpty())
            return false
        return File(cover).exists()
    }

    companion object CREATOR : Parcelable.Creator<Material> {
        override fun createFromParcel(parcel: Parcel): Material {
            return Material(parcel)
        }

        override fun newArray(size: Int): Array<Material?> {
            return arrayOfNulls(size)
        }
    }
}
