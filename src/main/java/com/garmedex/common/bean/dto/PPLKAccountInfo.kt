/*
 * Holds account fields mapped from JSON by Gson through the SerializedName keys, and lets them be
 * passed in an Android Parcel. Each nullable value is written as an int flag, 0 for null and 1 for
 * present, followed by the value when present. The outer writeToParcel writes the two nested
 * objects inline by calling their writeToParcel, so the outer CREATOR must call the nested
 * CREATORs at the same point in the stream. Each createFromParcel reads in exactly the order its
 * writeToParcel wrote.
 */
package com.garmedex.common.bean.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PPLKAccountInfo(
    @SerializedName("activeMarketing")
    val activeMarketing: ActiveMarketing?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("msgIntelligenceResp")
    val msgIntelligenceResp: MsgIntelligenceResp?,
    @SerializedName("nickname")
    val nickname: String?,
    @SerializedName("type")
    val type: Int?
) : Parcelable {

    /**
     * Same fields and parcel layout as MsgIntelligenceResp: the banner string, then openFansList
     * and status, each with its presence flag.
     */
    data class ActiveMarketing(
        @SerializedName("banner")
        val banner: String?,
        @SerializedName("openFansList")
        val openFansList: Boolean?,
        @SerializedName("status")
        var status: Boolean?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(banner)
            // A Boolean takes one int when null and two otherwise; false writes 1 then 0, and null
            // writes only 0.
            if (openFansList == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (openFansList) 1 else 0)
            }
            // status is a var, so it is copied to a local before the null check to allow the smart
            // cast to Boolean.
            val status = this.status
            if (status == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (status) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ActiveMarketing> {
            override fun createFromParcel(parcel: Parcel): ActiveMarketing {
                // Kotlin evaluates arguments left to right, so each flag is read just before its
                // value, in the order writeToParcel wrote them.
                return ActiveMarketing(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ActiveMarketing?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MsgIntelligenceResp(
        @SerializedName("banner")
        val banner: String?,
        @SerializedName("openFansList")
        val openFansList: Boolean?,
        @SerializedName("status")
        var status: Boolean?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(banner)
            if (openFansList == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (openFansList) 1 else 0)
            }
            val status = this.status
            if (status == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (status) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MsgIntelligenceResp> {
            override fun createFromParcel(parcel: Parcel): MsgIntelligenceResp {
                return MsgIntelligenceResp(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MsgIntelligenceResp?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A nested object's ints and strings follow its presence flag directly, so the reader must
     * call that class's CREATOR right after reading the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (activeMarketing == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            activeMarketing.writeToParcel(parcel, flags)
        }
        parcel.writeString(avatar)
        parcel.writeString(code)
        if (msgIntelligenceResp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            msgIntelligenceResp.writeToParcel(parcel, flags)
        }
        parcel.writeString(nickname)
        // type uses the same flag scheme; 5 writes 1 then 5, while null writes only 0, so a reader
        // cannot mistake null for 0.
        if (type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PPLKAccountInfo> {
        override fun createFromParcel(parcel: Parcel): PPLKAccountInfo {
            // These reads mirror writeToParcel field by field; adding, removing or reordering a
            // field on one side only shifts every later read.
            return PPLKAccountInfo(
                if (parcel.readInt() == 0) null else ActiveMarketing.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MsgIntelligenceResp.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PPLKAccountInfo?> {
            return arrayOfNulls(size)
        }
    }

}
