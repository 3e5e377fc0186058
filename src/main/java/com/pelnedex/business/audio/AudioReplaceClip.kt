/*
 * Holds one clip's file path, its in and out times and its horizontal pixel span (startX to endX),
 * and carries it across Android Parcels. writeToParcel writes path, inTime, outTIme, startX and
 * endX in that order, and Creator reads them back in the same order, so the two must change
 * together. The two wave view fields are never written, so a copy rebuilt from a Parcel has both
 * set to null.
 */
package com.pelnedex.business.audio

import android.os.Parcel
import android.os.Parcelable

data class AudioReplaceClip(
    val path: String,
    var inTime: Long = 0,
    var outTIme: Long = 0,
    var startX: Int = 0,
    var endX: Int = 0
) : Parcelable {
    var waveView: AudioReplaceWaveView? = null
    var recordingWaveView: AudioRecordingWaveView? = null


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeLong(inTime)
        dest.writeLong(outTIme)
        dest.writeInt(startX)
        dest.writeInt(endX)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AudioReplaceClip> {
        override fun createFromParcel(`in`: Parcel): AudioReplaceClip {
            return AudioReplaceClip(
                `in`.readString()!!,
                `in`.readLong(),
                `in`.readLong()
                , `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<AudioReplaceClip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioReplaceClip> = Creator()
    }
}
