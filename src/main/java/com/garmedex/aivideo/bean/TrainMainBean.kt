/*
 * Holds one train cycle entry parsed by Gson and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: three strings, then the nullable active
 * flag written as a presence int followed by its value, then the non-null sort.
 */
package com.garmedex.aivideo.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TrainMainBean(
        @SerializedName("cycleName")
        val cycle_name: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("trainId")
        val train_id: String?,

        @SerializedName("active")
        val active: Boolean?,
        @SerializedName("sort")
        val sort: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cycle_name)
        parcel.writeString(id)
        parcel.writeString(train_id)
        // nullable Boolean: presence flag, then the value if present
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrainMainBean> {
        override fun createFromParcel(parcel: Parcel): TrainMainBean {
            // Arguments are evaluated left to right, so the reads follow the write order. For
            // active, a leading 0 gives null and skips the second read, while a leading 1 followed
            // by 0 gives false.
            return TrainMainBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TrainMainBean?> {
            return arrayOfNulls(size)
        }
    }

}
