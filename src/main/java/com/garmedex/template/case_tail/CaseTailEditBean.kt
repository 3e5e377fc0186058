/*
 * Holds one tail-mark media resource and flattens it into a Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order for a bean to survive the
 * round trip.
 */
package com.garmedex.template.case_tail

import android.os.Parcel
import android.os.Parcelable

/**
 * @param path 视频&音乐文件路径
 * @param thumbPath 视频封面
 * @param newCopyPath 代表这个尾标已经复制到添加的文件夹下，值就是存储路径
 * @param bytes 字节流
 * @param addTime 添加资源的时间
 */
class CaseTailEditBean(
    val path: String?,
    val duration: Long?,
    val thumbPath: String?,
    var newCopyPath: String? = null,
    var bytes: ByteArray? = null,
    var addTime: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        // A Parcel has no null long, so an int flag comes first: 0 means null and no long follows,
        // and 1 means the long comes next.
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        dest.writeString(thumbPath)
        dest.writeString(newCopyPath)
        dest.writeByteArray(bytes)
        dest.writeLong(addTime)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CaseTailEditBean> {
            override fun createFromParcel(parcel: Parcel): CaseTailEditBean {
                return CaseTailEditBean(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createByteArray(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<CaseTailEditBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
