/*
 * Bundles the inputs for an audio replacement step and moves them through Parcels. These are the
 * cut video bean, the split video duration, an optional demo URL with its start and end times, and
 * an optional clip list. The bean is non-null here, so it is written directly with no presence
 * flag, unlike in AudioReplaceInfo. demoPlayUrl relies on writeString and readString carrying
 * null.
 */
package com.pelnedex.business.audio

import android.os.Parcel
import android.os.Parcelable

import com.pelnedex.business.cut_video.CutVideoInfoBean

data class AudioReplaceParams(
    val cutVideoInfoBean: CutVideoInfoBean,
    val splitVideoDuration: Long,
    val demoPlayUrl: String?,
    val demoStartTime: Long = 0,
    val demoEndTime: Long = 0,
    val audioClipList: List<AudioClipInfo>? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        cutVideoInfoBean.writeToParcel(dest, 0)
        dest.writeLong(splitVideoDuration)
        dest.writeString(demoPlayUrl)
        dest.writeLong(demoStartTime)
        dest.writeLong(demoEndTime)
        // Same flag, size and elements layout as AudioReplaceInfo; null writes only a 0 and reads
        // back as null.
        if (audioClipList != null) {
            dest.writeInt(1)
            dest.writeInt(audioClipList.size)
            audioClipList.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AudioReplaceParams> {
        override fun createFromParcel(`in`: Parcel): AudioReplaceParams {
            // A Parcel stores no field names, so this read order must mirror writeToParcel
            // exactly. Any mismatch shifts every later value.
            val cutVideo = CutVideoInfoBean.CREATOR.createFromParcel(`in`)
            val splitVideo = `in`.readLong()
            val demoPlayUrl = `in`.readString()
            val demoStartTime = `in`.readLong()
            val demoEndTime = `in`.readLong()
            var audioClipList: ArrayList<AudioClipInfo>? = null
            if (`in`.readInt() != 0) {
                val size = `in`.readInt()
                audioClipList = ArrayList<AudioClipInfo>(size)
                var index = size
                // Reads one AudioClipInfo per pass until size entries are collected.
                while (index != 0) {
                    audioClipList.add(
                        AudioClipInfo.CREATOR.createFromParcel(`in`)
                    )
                    index--
                }
            }
            return AudioReplaceParams(
                cutVideo,
                splitVideo,
                demoPlayUrl,
                demoStartTime,
                demoEndTime,
                audioClipList
            )

        }

        override fun newArray(size: Int): Array<AudioReplaceParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioReplaceParams> = Creator()
    }
}
