/*
 * Holds one retention analysis row with a nested address and round-trips it through Android
 * Parcels. Each nullable object, boolean or number is written as a presence int followed by its
 * value. createFromParcel reads the fields back in exactly the write order, because Kotlin
 * evaluates constructor arguments left to right. The nested Address class follows the same
 * Parcelable contract and is embedded inline.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RetentionAnalysisBean(
    val address_info: Address?,
    val author_id: String?,
    val fans_open_id: String?,
    val author_open_id: String?,
    val city_name: String?,
    val contact: String?,
    val ctime: String?,
    var fans_id: String?,
    val openId: String?,
    var is_record: Boolean?,
    var is_care: Boolean?,
    var is_fans: Boolean?,
    var series_name: MutableList<String>?,
    val avatar: String?,
    val fans_nickname: String?,
    val province_name: String?,
    var series_id: String?,
    val visit_batch: String?,
    @SerializedName("leave_num") val leaveNum: Int?,
    @SerializedName("publish_time") val publishTime: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null address. A 1 is followed by the address's own three strings
        // inline, and createFromParcel hands these to Address.CREATOR.
        if (address_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address_info.writeToParcel(parcel, flags)
        }
        parcel.writeString(author_id)
        parcel.writeString(fans_open_id)
        parcel.writeString(author_open_id)
        parcel.writeString(city_name)
        parcel.writeString(contact)
        parcel.writeString(ctime)
        parcel.writeString(fans_id)
        parcel.writeString(openId)
        // Each boolean uses up to two ints: for example, false writes 1 then 0, true writes 1 then
        // 1, and null writes only 0. The reader must therefore check the flag before reading a
        // value.
        if (is_record == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_record!!) { 1 } else { 0 })
        }
        if (is_care == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_care!!) { 1 } else { 0 })
        }
        if (is_fans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_fans!!) { 1 } else { 0 })
        }
        // writeStringList also records a null list, and createStringArrayList returns null for it,
        // so this field needs no separate flag.
        parcel.writeStringList(series_name)
        parcel.writeString(avatar)
        parcel.writeString(fans_nickname)
        parcel.writeString(province_name)
        parcel.writeString(series_id)
        parcel.writeString(visit_batch)
        // This uses the same flag scheme as the booleans: a leaveNum of 7 writes 1 then 7, and
        // null writes 0.
        if (leaveNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leaveNum)
        }
        parcel.writeString(publishTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RetentionAnalysisBean> {
        /**
         * Each inline readInt first consumes the presence flag and only then the value, which
         * matches the write order field by field.
         */
        override fun createFromParcel(source: Parcel): RetentionAnalysisBean = RetentionAnalysisBean(
            if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.createStringArrayList(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()
        )

        override fun newArray(size: Int): Array<RetentionAnalysisBean?> = arrayOfNulls<RetentionAnalysisBean?>(size)
    }

    /**
     * This is the inline Parcelable form of address_info; its three strings must keep this order
     * in both methods.
     */
    class Address(
        val province_name: String?,
        val city_name: String?,
        val area: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(province_name)
            parcel.writeString(city_name)
            parcel.writeString(area)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address = Address(
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
