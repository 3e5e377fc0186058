/*
 * Represents one record item that is parsed from JSON and passed between Android components as a
 * Parcelable. Gson fills the constructor properties, with annotations mapping camelCase keys onto
 * snake_case names. writeToParcel and CREATOR.createFromParcel move the same twelve strings in one
 * fixed order. Three mutable fields outside the constructor never go through the parcel.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecordBean(
    val id: String?,
    @SerializedName("openId") val open_id: String?,
    @SerializedName("businessId") val business_id: String?,
    @SerializedName("coverPath") val cover_path: String?,
    @SerializedName("coverUrl") val cover_url: String?,
    @SerializedName("foreignKey") val foreign_key: String?,
    @SerializedName("fileName") val file_name: String?,
    @SerializedName("moduleId") val module_id: String?,
    val origin: String?,
    @SerializedName("productUrl") val product_url: String?,
    @SerializedName("publishTime") val publish_time: String?,
    val publishType: String?

): Parcelable {

    /**
     * These fields are not constructor parameters, so data class equality, copy and toString
     * ignore them. A parcelled copy comes back with false, false and an empty string.
     */
    var isTitle = false
    var is_today = false
    var date_time: String = ""


    /**
     * Strings go in constructor order and are read back by position, so adding or reordering a
     * property means editing both lists.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(open_id)
        parcel.writeString(business_id)
        parcel.writeString(cover_path)
        parcel.writeString(cover_url)
        parcel.writeString(foreign_key)
        parcel.writeString(file_name)
        parcel.writeString(module_id)
        parcel.writeString(origin)
        parcel.writeString(product_url)
        parcel.writeString(publish_time)
        parcel.writeString(publishType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecordBean> {
        override fun createFromParcel(source: Parcel): RecordBean = RecordBean(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<RecordBean?> = arrayOfNulls<RecordBean>(size)

    }
}
