/*
 * Holds one video record that can cross Android Parcel boundaries, with dateStr as the display
 * date. writeToParcel flattens the constructor properties and CREATOR.createFromParcel rebuilds
 * them, so both must keep the same order and types. Properties declared in the body are neither
 * written nor read, so a rebuilt copy holds their default values.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garmedex.common.utils.formatDate
import com.galrarel.meishe.PublishData

@Keep
data class MyVideoInfo(
    val id: String?,
    val path: String?,
    val cover: String?,
    val date: String?,
    val title: String?,
    val storeName: String?,
    var remark: String?,
    val platform: Int?,
    val open_id: String?,
    val dateMillis: Long?,
    var templateCover: String?,
    var cloudMaterialList: String? = null,
) : Parcelable {

    val dateStr: String
        get() {
            // Uses dateMillis through formatDate first, then the raw date string, and returns an
            // empty string when both are null.
            return dateMillis?.formatDate() ?: date ?: ""
        }

    var score = ""
    var ossUrl = ""
    var ossPath = ""
    var publishData: PublishData? = null
    var is_published: Boolean? = false
    var fingerprintId:String? = null
    var isAutoPublish:Boolean? = true
    var coverUrl:String? = null
    var isUploaded = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(path)
        parcel.writeString(cover)
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(storeName)
        parcel.writeString(remark)
        // Nullable numbers are written with a presence flag first. A null platform writes only 0,
        // while platform 3 writes 1 and then 3.
        if (platform == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(platform)
        }
        parcel.writeString(open_id)
        if (dateMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateMillis)
        }
        parcel.writeString(templateCover)
        parcel.writeString(cloudMaterialList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyVideoInfo> {
        override fun createFromParcel(parcel: Parcel): MyVideoInfo {
            // Reads the fields in writeToParcel's order. A 0 flag gives null without reading a
            // value, so reordering either side shifts every later field.
            return MyVideoInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MyVideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
