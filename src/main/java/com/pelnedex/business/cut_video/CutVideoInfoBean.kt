/*
 * Carries one clip selection: the source path, start and end, an optional replacement audio, the
 * draft string, the speed and the source type. It implements Parcelable by hand so it can be
 * passed through a Parcel, and the read and write sides must use the same field order.
 */
package com.pelnedex.business.cut_video

import android.os.Parcel
import android.os.Parcelable

data class CutVideoInfoBean(
    val path: String,//文件管理路径
    val start: Long,//开始
    val end: Long,//结束
    val replaceAudio: String? = null,//替换音频
    val oDraftPath: String,//草稿字符串
    val clipSpeed: Double = 1.0,//变速
    val isCamera: Int,//0 相册 1 拍摄
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CutVideoInfoBean> = object : Parcelable.Creator<CutVideoInfoBean> {
            override fun createFromParcel(source: Parcel): CutVideoInfoBean {
                // Reads fields in the same order writeToParcel writes them. path and oDraftPath
                // must not be null, while replaceAudio may be.
                return CutVideoInfoBean(
                    source.readString()!!,
                    source.readLong(),
                    source.readLong(),
                    source.readString(),
                    source.readString()!!,
                    source.readDouble(),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<CutVideoInfoBean?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the parcel format, so a new field must go in the same place here and in
        // createFromParcel.
        parcel.writeString(path)
        parcel.writeLong(start)
        parcel.writeLong(end)
        parcel.writeString(replaceAudio)
        parcel.writeString(oDraftPath)
        parcel.writeDouble(clipSpeed)
        parcel.writeInt(isCamera)
    }
}
