/*
 * Carries a storyboard id, material id and material type between Android components through a
 * Parcel, all as nullable strings.
 */
package com.garmedex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class StoryboardMaterialCorBean(
    val guideshootStoryboardId: String?,
    val materialId: String?,
    val materialType: String?
):Parcelable{
    /**
     * Reads the strings in the same order writeToParcel writes them; reordering either side would
     * swap field values on restore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(guideshootStoryboardId)
        parcel.writeString(materialId)
        parcel.writeString(materialType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when rebuilding this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<StoryboardMaterialCorBean> {
        override fun createFromParcel(parcel: Parcel): StoryboardMaterialCorBean {
            return StoryboardMaterialCorBean(parcel)
        }

        override fun newArray(size: Int): Array<StoryboardMaterialCorBean?> {
            return arrayOfNulls(size)
        }
    }
}
