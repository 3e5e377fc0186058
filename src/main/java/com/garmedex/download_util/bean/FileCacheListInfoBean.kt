/*
 * Wraps a mutable list of FileCacheInfoBean so a directory's whole record list can be parcelled at
 * once. The list is written as a count followed by each record, and CREATOR reads the count first
 * and then rebuilds exactly that many records.
 */
package com.garmedex.download_util.bean

import android.os.Parcel
import android.os.Parcelable

class FileCacheListInfoBean(val list: MutableList<FileCacheInfoBean> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many records follow; an empty list writes
        // only 0.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileCacheListInfoBean> =
            object : Parcelable.Creator<FileCacheListInfoBean> {
                override fun createFromParcel(parcel: Parcel): FileCacheListInfoBean {
                    val size = parcel.readInt()
                    val list = ArrayList<FileCacheInfoBean>(size)
                    // Each record is read with FileCacheInfoBean.CREATOR, matching the per-record
                    // writeToParcel above; a count of 0 yields an empty list.
                    repeat(size) {
                        list.add(FileCacheInfoBean.CREATOR.createFromParcel(parcel))
                    }
                    return FileCacheListInfoBean(list)
                }

                override fun newArray(size: Int): Array<FileCacheListInfoBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
