/*
 * Carries a broadcast message's type, dealer and watch count, and flattens it into an Android
 * Parcel and back. writeToParcel and CREATOR must handle the same fields in the same order.
 */
package com.garmedex.college.bean

import android.os.Parcel
import android.os.Parcelable

class BroadCastReceiveMsgBean(val activityType: String?, // 1-录播
                              val dealerId: String?,
                              val dealerName: String?,
                              val watchCount: Int?) : Parcelable {
    /**
     * True only for the exact string "1"; null or any other value gives false.
     */
    fun isVideo(): Boolean {
        return activityType == "1"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityType)
        parcel.writeString(dealerId)
        parcel.writeString(dealerName)
        // A leading flag keeps null apart from a real count: null writes only 0, while 5 writes 1
        // then 5.
        if (watchCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(watchCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BroadCastReceiveMsgBean> {
            override fun createFromParcel(parcel: Parcel): BroadCastReceiveMsgBean {
                val t1 = parcel.readString()
                val t2 = parcel.readString()
                val t3 = parcel.readString()
                // Reads the flag first; the count is read only when the flag is nonzero.
                val t4 = if (parcel.readInt() == 0) null else parcel.readInt()
                return BroadCastReceiveMsgBean(t1, t2, t3, t4)
            }

            override fun newArray(size: Int): Array<BroadCastReceiveMsgBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
