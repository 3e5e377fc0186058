/*
 * Defines a cache record for one downloaded file (hash, source url, save path, name, timestamps,
 * use count, remark, size and a delete flag) that can be passed through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel handle the fields in one fixed order, so a record
 * written by one is rebuilt intact by the other.
 */
package com.garmedex.download_util.bean

import android.os.Parcel
import android.os.Parcelable

class FileCacheInfoBean  constructor(
    var md5: String?,
    var url: String?,
    var savePath: String?,
    var name: String?,
    var downloadTime: Long = 0L,
    var nearUseTime: Long = 0L,
    var useTime: Int = 0,
    var reMark: String? = null,
    var size: Long = 0,
    var needDelete: Boolean = false // 是否需要被删除
) : Parcelable {

    /**
     * Fields are written in constructor order; createFromParcel reads them back positionally, so
     * adding or reordering a field here needs the same change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(md5)
        parcel.writeString(url)
        parcel.writeString(savePath)
        parcel.writeString(name)
        parcel.writeLong(downloadTime)
        parcel.writeLong(nearUseTime)
        parcel.writeInt(useTime)
        parcel.writeString(reMark)
        parcel.writeLong(size)
        // Parcel has no boolean writer used here, so the flag becomes 1 or 0 and is read back as
        // readInt() != 0.
        parcel.writeInt(if (needDelete) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileCacheInfoBean> = object : Parcelable.Creator<FileCacheInfoBean> {
            override fun createFromParcel(parcel: Parcel): FileCacheInfoBean {
                return FileCacheInfoBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FileCacheInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }


}
