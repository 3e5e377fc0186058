/*
 * Stores a video record as a Room entity keyed by uuid, and lets it and its nested PublishData
 * move between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * stay in step: each field is written and read in the same order. Every nullable Int or nested
 * object is preceded by a 0/1 presence flag, so the reader knows whether a value follows. The
 * bitmap and PublishData.cover properties are marked @Ignore, are not written to the parcel, and
 * come back null after a round trip.
 */
package com.garmedex.room.entity

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * uuid is the only non-null column; the parcel reader asserts it with !!, so unparcelling fails if
 * that string comes back null.
 */
@Entity
data class MyVideo(
        @PrimaryKey val uuid: String,
        val path: String?, //视频路径
        val cover: String?, //视频封面
        val date: String?,
        var remark: String?,
        var score: String?, //视频评分
        var isUploaded: Int?, // 是否已经上传
        var ossUrl: String?, //上传成功后的url
        var ossPath: String?, //oss路径
        val publishData: PublishData?
) : Parcelable {

    /**
     * Parcels only its six constructor fields in order; cover sits outside the constructor, so it
     * is also left out of the data class equals, hashCode and toString.
     */
    data class PublishData(
            var product_name: String?,  //产品名称
            var sort: String?,  //品类
            var form: String?,
            var storyboard_count: Int?, // 分镜数量
            var product_type: Int?, //产品类型
            var foreign_key: String?
    ) : Parcelable {
        @Ignore
        var cover: String? = null //视频封面

        override fun toString(): String {
            return "PublishData(product_name=$product_name, sort=$sort, form=$form, storyboard_count=$storyboard_count, product_type=$product_type, foreign_key=$foreign_key)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(product_name)
            parcel.writeString(sort)
            parcel.writeString(form)
            // Nullable Int encoding: null writes a single 0, a value writes 1 then the value, e.g.
            // storyboard_count = 4 writes 1, 4.
            if (storyboard_count == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(storyboard_count!!)
            }
            if (product_type == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(product_type!!)
            }
            parcel.writeString(foreign_key)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PublishData> = object : Parcelable.Creator<PublishData> {
                // Reads in the exact order writeToParcel wrote; a flag of 0 gives null without
                // reading a value int, keeping later reads aligned.
                override fun createFromParcel(parcel: Parcel): PublishData = PublishData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                        parcel.readString()
                )

                override fun newArray(size: Int): Array<PublishData?> = arrayOfNulls(size)

            }
        }


    }

    /**
     * Kept only in memory: Room skips it and the parcel does not carry it.
     */
    @Ignore
    var bitmap: Bitmap? = null

    override fun toString(): String {
        return "MyVideo(uuid='$uuid', path=$path, cover=$cover, date=$date, remark=$remark, score=$score, isUploaded=$isUploaded, ossUrl=$ossUrl, ossPath=$ossPath, publishData=$publishData)"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(path)
        parcel.writeString(cover)
        parcel.writeString(date)
        parcel.writeString(remark)
        parcel.writeString(score)
        if (isUploaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isUploaded!!)
        }
        parcel.writeString(ossUrl)
        parcel.writeString(ossPath)
        // The nested object's fields are written inline after a 1 flag, so PublishData.CREATOR
        // must read them back at this same point.
        if (publishData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            publishData.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyVideo> = object : Parcelable.Creator<MyVideo> {
            // Mirrors writeToParcel field by field; any change to the write order must be repeated
            // here.
            override fun createFromParcel(parcel: Parcel): MyVideo = MyVideo(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else PublishData.CREATOR.createFromParcel(parcel) }
            )

            override fun newArray(size: Int): Array<MyVideo?> = arrayOfNulls(size)
        }
    }
}
