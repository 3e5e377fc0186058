/*
 * Describes a city entry with id, level, name, parent id, pinyin initial and a flag, passed
 * between components as a Parcelable. Equality and hashing use id alone, and the selection flag
 * sits outside the parceled fields.
 */
package com.garmedex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ChooseCityBean(
    val id: String, // 820100
    val level: Int, // 3
    val name: String, // 南宁
    val parent_id: String, // 820000
    var firstPinyin:String?="",
    //是否是热门
    var isFirst:Boolean=false
):Parcelable
{
    // Not written to the parcel, so a rebuilt bean always starts unchecked.
    var isChecked: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChooseCityBean) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Reads in write order; a null id, name or parent_id throws on !!, while firstPinyin may come
    // back null.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(level)
        parcel.writeString(name)
        parcel.writeString(parent_id)
        parcel.writeString(firstPinyin)
        // Stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isFirst) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseCityBean> {
        override fun createFromParcel(parcel: Parcel): ChooseCityBean {
            return ChooseCityBean(parcel)
        }

        override fun newArray(size: Int): Array<ChooseCityBean?> {
            return arrayOfNulls(size)
        }
    }
}
