/*
 * Carries one contest's strings, status flags and type list, and passes them through an Android
 * Parcel. writeToParcel emits fields in declaration order and CREATOR reads them back in that same
 * order, so adding or moving a field means changing both. Each nullable number is preceded by a
 * 0/1 presence flag.
 */
package com.garmedex.college.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class ContestBean(val activityAwemeCount: String?,
                  val activityBanner: String?,
                  val activityEndDate: String?,
                  val activityName: String?,
                  val activityId: String?,
                  val activityLiveCount: String?,
                  val activityNumberCount: String?,
                  val activityProfileBanner: String?,
                  val activityStartDate: String?,
                  val activityStatus: Int?,
                  val isLive: Int?,
                  val isVideo: Int?,
                  val activityType: List<Int>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityAwemeCount)
        parcel.writeString(activityBanner)
        parcel.writeString(activityEndDate)
        parcel.writeString(activityName)
        parcel.writeString(activityId)
        parcel.writeString(activityLiveCount)
        parcel.writeString(activityNumberCount)
        parcel.writeString(activityProfileBanner)
        parcel.writeString(activityStartDate)
        // Each nullable Int writes 1 and its value, or only 0 when null; a status of 3 writes 1,
        // 3.
        if (activityStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activityStatus)
        }
        if (isLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLive)
        }
        if (isVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isVideo)
        }
        // The list writes a flag, its size, then each element: [2, 7] writes 1, 2, 2, 7; an empty
        // list writes 1, 0 and reads back as empty, not null.
        if (activityType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(activityType.size)
            activityType.forEach {
                parcel.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContestBean> {
            override fun createFromParcel(parcel: Parcel): ContestBean {
                // Kotlin evaluates constructor arguments left to right, so each readString and
                // readInt consumes the parcel in the order writeToParcel wrote it.
                return ContestBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                            // The range end is read once, so the size is taken before the loop and
                            // each pass reads one element.
                            for (i in 0 until parcel.readInt()) {
                                this.add(parcel.readInt())
                            }
                        })
            }

            override fun newArray(size: Int): Array<ContestBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
