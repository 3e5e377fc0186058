/*
 * Carries an audio path and a clip's in and out times across Parcel boundaries. writeToParcel
 * writes path, inTime and outTIme in that order, and CREATOR reads them back in the same order.
 */
package com.pelnedex.business.audio

import android.os.Parcel
import android.os.Parcelable

data class AudioClipInfo(
    /*音频路径*/
    val path:String,
    /*剪辑的开始时间*/
    val inTime:Long=0,
    /*剪辑的结束时间*/
    val outTIme:Long=0,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        //需要按照顺序写入
        parcel.writeString(path)
        parcel.writeLong(inTime)
        parcel.writeLong(outTIme)
    }

    companion object{
        @JvmField
        val CREATOR=object :Parcelable.Creator<AudioClipInfo>{
            override fun createFromParcel(parcel: Parcel): AudioClipInfo {
                // The two readLong calls fill inTime and then outTIme by position only, so
                // changing the write order would swap the clip's start and end.
                return AudioClipInfo(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<AudioClipInfo?> {
                return arrayOfNulls<AudioClipInfo>(size)
            }

        }
    }
}
