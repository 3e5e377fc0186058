/*
 * Carries a cached material's path, duration and video flag. It can be passed between Android
 * components as a Parcelable. Mutable fields linking it to a storyboard, case and choice are set
 * after construction.
 */
package com.garmedex.template.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 模板编辑关联历史素材
 */
data class HistoryMaterialBean(val cachePath: String,
                               val duration: Long, val isVideo: Boolean) : Parcelable {

    var storyboardId: String = ""

    var caseId: String = ""

    var caseName: String = ""

    /**
     * 是否可用
     */
    var isCanUsed: Boolean = true

    var chooseId: String = ""

    override fun describeContents(): Int = 0

    /**
     * Only the three constructor values are written. storyboardId, caseId, caseName, isCanUsed and
     * chooseId are not, so an instance rebuilt from the parcel holds their defaults.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cachePath)
        out.writeLong(duration)
        out.writeInt(if (isVideo) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<HistoryMaterialBean> {
        override fun createFromParcel(parcel: Parcel): HistoryMaterialBean {
            // Reads in the same order as writeToParcel, and the !! throws if the parcelled path
            // was null.
            return HistoryMaterialBean(parcel.readString()!!, parcel.readLong(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HistoryMaterialBean?> {
            return arrayOfNulls(size)
        }

    }

}
