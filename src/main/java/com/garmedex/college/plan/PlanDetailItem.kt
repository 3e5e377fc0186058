/*
 * Carries one plan detail entry and packs it into a Parcel and back, so it can be passed between
 * Android components. writeToParcel and createFromParcel must handle the fields in the same order.
 * Each nullable number travels behind an int flag: 0 for null, or 1 followed by the value.
 */
package com.garmedex.college.plan

import android.os.Parcel
import android.os.Parcelable

data class PlanDetailItem(
    val id: String,
    val type: Int,
    var is_lock: Int,
    val business_name: String,
    val business_time: Double?,
    val sort: Int?,
    var finished_date: String?,
    var guideshoot_type: String?,

    ) : Parcelable {
    /**
     * This is declared outside the constructor, so it is neither parceled nor used in equality,
     * and a rebuilt copy always starts as true.
     */
    var isCanOnclick = true

    companion object CREATOR : Parcelable.Creator<PlanDetailItem> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            PlanDetailItem(
                readString(),
                readInt(),
                readInt(),
                readString(),
                when (readInt()) {
                    // Flag 0 means no double was written, so nothing more is read for this field.
                    0 -> null
                    else -> readDouble()
                },
                when (readInt()) {
                    0 -> null
                    else -> readInt()
                },
                readString(),
                readString()
            )
        }


        override fun newArray(size: Int) = arrayOfNulls<PlanDetailItem>(size)
    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeInt(type)
            writeInt(is_lock)
            writeString(business_name)
            when (business_time) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeDouble(business_time)
                }
            }
            when (sort) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(sort)
                }
            }
            writeString(finished_date)
            writeString(guideshoot_type)
        }
    }
}
