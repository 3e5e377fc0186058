/*
 * Holds one activity task, parsed by Gson from the JSON keys named in the annotations, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel work
 * as a pair: the writer emits the fields in declaration order, and the reader must consume them in
 * exactly that order. Each nullable Int is stored as a presence flag, 0 for null and 1 otherwise,
 * followed by the value only when it is present. Strings are written directly.
 */
package com.garmedex.college.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActivityTaskItem(
    @SerializedName("attendeeCount")
    val attendeeCount: Int?, // 参与人数
    @SerializedName("finishCount")
    val finishCount: Int?, // 完成进度
    @SerializedName("id")
    val id: String?,
    @SerializedName("isFinish")
    val isFinish: Int?, // 是否完成
    @SerializedName("targetCount")
    val targetCount: Int?, // 完成目标
    @SerializedName("targetValue")
    val targetValue: Int?, // 任务值
    @SerializedName("taskName")
    val taskName: String?,
    @SerializedName("taskType")
    val taskType: Int?, // 任务类型
    @SerializedName("taskExplain")
    val taskExplain: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActivityTaskItem> {
        override fun createFromParcel(parcel: Parcel): ActivityTaskItem {
            // attendeeCount and finishCount are read into locals before the constructor call so
            // that they come ahead of id, matching the write order. A flag of 0 yields null and
            // consumes no further int.
            val attendeeCount1 = if (parcel.readInt() == 0) null else parcel.readInt()
            val finishCount1 = if (parcel.readInt() == 0) null else parcel.readInt()
            return ActivityTaskItem(
                attendeeCount = attendeeCount1,
                finishCount = finishCount1,
                id = parcel.readString(),
                isFinish = if (parcel.readInt() == 0) null else parcel.readInt(),
                targetCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                targetValue = if (parcel.readInt() == 0) null else parcel.readInt(),
                taskName = parcel.readString(),
                taskType = if (parcel.readInt() == 0) null else parcel.readInt(),
                taskExplain = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ActivityTaskItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, attendeeCount = 5 writes 1 and then 5, while null writes a single 0. Moving,
     * adding or removing any field here needs the same change in createFromParcel, or every later
     * read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (attendeeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attendeeCount)
        }
        if (finishCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finishCount)
        }
        parcel.writeString(id)
        if (isFinish == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isFinish)
        }
        if (targetCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(targetCount)
        }
        if (targetValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(targetValue)
        }
        parcel.writeString(taskName)
        if (taskType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskType)
        }
        parcel.writeString(taskExplain)
    }
}
