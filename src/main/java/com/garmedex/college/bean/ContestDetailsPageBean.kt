/*
 * Carries a contest's details as parsed by Gson through the SerializedName keys, exposing private
 * fields through getters and turning integer codes into yes/no checks. It also implements
 * Parcelable so it can travel in a Parcel: writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order, because a Parcel stores no field names. Nullable numbers
 * and booleans travel as a presence marker followed by the value, and the broadcast message list
 * travels as a count followed by each item.
 */
package com.garmedex.college.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * updateTime and the broadcast list have no SerializedName, so Gson matches them by property name;
 * the list's empty default applies when the constructor is called from Kotlin.
 */
class ContestDetailsPageBean(
    @SerializedName("activityAwardsPicture")
    private val activityAwardsPicture: String?,

    @SerializedName("activityBanner")
    private val activityBanner: String?,

    @SerializedName("activityEndDate")
    private val activityEndDate: String?,

    @SerializedName("activityId")
    private val activityId: String?,

    @SerializedName("activityName")
    private val activityName: String?,

    @SerializedName("activityProfileBanner")
    private val activityProfileBanner: String?,

    @SerializedName("activityStartDate")
    private val activityStartDate: String?,

    @SerializedName("activityStatus")
    private val activityStatus: Int?,
    @SerializedName("isLive") val isLive: Int?,
    @SerializedName("isModule") val isModule: Boolean?,
    @SerializedName("isNew") val isNew: Boolean?,
    @SerializedName("isVideo") val isVideo: Int?,
    private val updateTime: String?,
    @SerializedName("existsTask") private val existsTask: Int?,
    @SerializedName("platform") private val platform: String?,
    private var mBroadCastReceiveMsgBean: List<BroadCastReceiveMsgBean> = arrayListOf()
) : Parcelable {

    fun getActivityAwardsPicture(): String? {
        return activityAwardsPicture
    }

    fun getActivityBanner(): String? {
        return activityBanner
    }

    fun getActivityEndDate(): String? {
        return activityEndDate
    }

    fun getActivityId(): String? {
        return activityId
    }

    fun getActivityName(): String? {
        return activityName
    }

    fun getActivityProfileBanner(): String? {
        return activityProfileBanner
    }

    fun getActivityStartDate(): String? {
        return activityStartDate
    }

    fun getActivityStatus(): Int? {
        return activityStatus
    }

    // 是否展示视频榜
    fun showRankVideoTab(): Boolean {
        // Only exactly 1 returns true; null, 0 or 2 all return false.
        return isVideo != null && isVideo == 1
    }

    // 是否展示直播榜
    fun showRankLiveTab(): Boolean {
        return isLive != null && isLive == 1
    }


    fun getUpdateTime(): String? {
        return updateTime
    }

    // 状态 3 表示比赛已结束
    fun isContestEnd(): Boolean {
        // A null status counts as not ended, as does any code other than 3.
        return activityStatus!= null && activityStatus== 3
    }


    /**
     * True only when existsTask is 1; null or any other value means no task.
     */
    fun isHasActivityTask(): Boolean {
        return existsTask != null && existsTask == 1
    }


    fun getExistsTask(): Int? {
        return existsTask
    }

    fun getPlatform(): String? {
        return platform
    }

    fun getMBroadCastReceiveMsgBean(): List<BroadCastReceiveMsgBean> {
        return mBroadCastReceiveMsgBean
    }

    /**
     * Replaces the list reference; the new list is what writeToParcel later counts and writes.
     */
    fun setMBroadCastReceiveMsgBean(mBroadCastReceiveMsgBean: List<BroadCastReceiveMsgBean>) {
        this.mBroadCastReceiveMsgBean = mBroadCastReceiveMsgBean
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityAwardsPicture)
        parcel.writeString(activityBanner)
        parcel.writeString(activityEndDate)
        parcel.writeString(activityId)
        parcel.writeString(activityName)
        parcel.writeString(activityProfileBanner)
        parcel.writeString(activityStartDate)
        // Example: status 3 writes 1 then 3, while null writes only 0, so the reader checks the
        // marker before reading a value.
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
        if (isModule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans become 1 or 0 after the marker; the reader turns any non-zero value back
            // into true.
            parcel.writeInt(if (isModule) 1 else 0)
        }
        if (isNew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNew) 1 else 0)
        }
        if (isVideo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isVideo)
        }
        // updateTime sits between isVideo and existsTask here and in createFromParcel; moving it
        // in one place only would shift every later read.
        parcel.writeString(updateTime)
        if (existsTask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(existsTask)
        }
        parcel.writeString(platform)
        // The count goes first so the reader knows how many items follow; an empty list writes
        // just 0.
        parcel.writeInt(mBroadCastReceiveMsgBean.size)
        for (item in mBroadCastReceiveMsgBean) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContestDetailsPageBean> = object : Parcelable.Creator<ContestDetailsPageBean> {
            override fun createFromParcel(parcel: Parcel): ContestDetailsPageBean {
                // Arguments are positional and read in the writer's order; each marker readInt
                // runs before its value readInt because the if evaluates its condition first.
                return ContestDetailsPageBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    ArrayList<BroadCastReceiveMsgBean>().apply {
                        // Reads the count written last by writeToParcel; a count of 0 or less adds
                        // nothing.
                        repeat(parcel.readInt()) {
                            add(BroadCastReceiveMsgBean.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ContestDetailsPageBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
