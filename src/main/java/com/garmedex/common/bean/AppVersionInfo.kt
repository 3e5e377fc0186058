/*
 * Describes an app version and whether to force or prompt an update, and carries it through
 * Android Parcels. writeToParcel and createFromParcel must keep the same field order, because a
 * Parcel is read back by position. The nullable showUpdate travels as a 0/1 presence flag followed
 * by its value.
 */
package com.garmedex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class AppVersionInfo(
    val version: String,
    val descrition: String,
    val ctime: String,
    val state: String,
    val appUrl: String,
    val md5Sec: String,
    val isUpdate: Int,
    val lastForceUpdate: String?,
    var showUpdate: Int?, // 是否弹窗提示更新
) :Parcelable{
    /**
     * Rebuilds instances from a Parcel; the six required strings use !!, so reading any of them
     * back as null throws.
     */
    companion object CREATOR : Parcelable.Creator<AppVersionInfo> {
        override fun createFromParcel(parcel: Parcel): AppVersionInfo {
            return AppVersionInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                // a leading 0 marks a null value, otherwise the value follows
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<AppVersionInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero isUpdate counts as forced, e.g. 2 gives true and 0 gives false.
     */
    fun isMustUpdate(): Boolean {
        return isUpdate != 0
    }

    fun isShowDialogUpdate() : Boolean {
        return showUpdate != null && showUpdate == 1
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(version)
            writeString(descrition)
            writeString(ctime)
            writeString(state)
            writeString(appUrl)
            writeString(md5Sec)
            writeInt(isUpdate)
            writeString(lastForceUpdate)
            // For a non-null value the lambda writes 1 first, then returns the value for the outer
            // writeInt, so 5 is written as 1 then 5; null writes only 0.
            writeInt(showUpdate.let {
                if (it == null) {
                    0
                } else {
                    writeInt(1)
                    it
                }
            })
        }

    }

    override fun describeContents(): Int {
        return 0
    }

}
