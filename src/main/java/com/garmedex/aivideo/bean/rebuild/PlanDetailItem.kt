/*
 * Carries one plan entry and moves it through a Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in exactly that order.
 */
package com.garmedex.aivideo.bean.rebuild

import android.os.Parcel
import android.os.Parcelable

data class PlanDetailItem(
    val id:String,
    val type: Int,
    var is_lock: Int,
    val business_name: String,
    val business_time: Double?,
    val sort:Int?,
    val finished_date: String?, //学习时间
): Parcelable {
    /**
     * This is declared in the body, so equals, hashCode, copy and the parcel all skip it. An
     * unparcelled item starts false.
     */
    var isCanOnclick:Boolean = false

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(type)
        out.writeInt(is_lock)
        out.writeString(business_name)
        // Each nullable number is written as a presence flag of 0 or 1. The value follows only
        // when the flag is 1, so a null writes just 0.
        if(business_time==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(business_time)
        }

        if(sort==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(sort)
        }


        out.writeString(finished_date)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<PlanDetailItem> = object : Parcelable.Creator<PlanDetailItem> {
            override fun createFromParcel(parcel: Parcel): PlanDetailItem {
                // The reads mirror the write order. The !! throws if id or business_name comes
                // back null.
                val bean = PlanDetailItem(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    if(parcel.readInt() ==0) null else parcel.readDouble(),
                    if(parcel.readInt() ==0) null else parcel.readInt(),
                    parcel.readString())
                return bean
            }

            override fun newArray(size: Int): Array<PlanDetailItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
