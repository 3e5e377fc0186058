/*
 * Parcelable bundle of publish fields, so it can travel as an Intent extra. Every field is
 * nullable, and the two Int fields are written and read as boxed values so that null survives the
 * round trip.
 */
package com.galrarel.meishe

import android.os.Parcel
import android.os.Parcelable

/**
 * 发布 视频 Or 工程 数据
 */
data class PublishData(
    var product_name: String?,
    var sort: String?,
    var form: String?,
    var storyboard_count: Int?,
    var product_type: Int?,
    var foreign_key: String?
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing the order or the
     * type in one place without the other mixes up the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(product_name)
        parcel.writeString(sort)
        parcel.writeString(form)
        // writeValue is used rather than writeInt so that a null Int? can be stored and read back
        // as null.
        parcel.writeValue(storyboard_count)
        parcel.writeValue(product_type)
        parcel.writeString(foreign_key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PublishData> {
        override fun createFromParcel(parcel: Parcel): PublishData {
            return PublishData(parcel)
        }

        override fun newArray(size: Int): Array<PublishData?> {
            return arrayOfNulls(size)
        }
    }
}
