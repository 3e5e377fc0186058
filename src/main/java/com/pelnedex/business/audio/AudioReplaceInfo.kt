/*
 * Carries the trimming result across Parcels: an optional CutVideoInfoBean, the output video path
 * and an optional list of AudioClipInfo. Each nullable field is written as a 0 or 1 flag followed
 * by its value, and the list also writes its size before its elements. createFromParcel reads the
 * same sequence back, so the two methods must stay in step field by field.
 */
package com.pelnedex.business.audio

import android.os.Parcel
import android.os.Parcelable

import com.pelnedex.business.cut_video.CutVideoInfoBean

/**
 * 截取完之后的到的数据
 * outVideo = 输出的视频的地址
 * audioClipList = audio片段集合
 */
data class AudioReplaceInfo(val cutVideoInfoBean: CutVideoInfoBean?,
                         val outVideo: String,
                         val audioClipList: List<AudioClipInfo>? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cutVideoInfoBean != null) {
            dest.writeInt(1)
            cutVideoInfoBean.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(outVideo)
        if (audioClipList != null) {
            dest.writeInt(1)
            // The size comes after the flag so the reader knows how many elements to read; an
            // empty list writes 1 then 0 and comes back as an empty list rather than null.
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

    class Creator : Parcelable.Creator<AudioReplaceInfo> {
        override fun createFromParcel(`in`: Parcel): AudioReplaceInfo {

            var cutVideo: CutVideoInfoBean? = null
            if (`in`.readInt() != 0) {
                cutVideo = CutVideoInfoBean.CREATOR.createFromParcel(`in`)
            }

            val outVideo = `in`.readString()!!
            var audioClipList: ArrayList<AudioClipInfo>? = null
            if (`in`.readInt() != 0) {
                val size = `in`.readInt()
                audioClipList = ArrayList<AudioClipInfo>(size)
                // Counts down from size, so a size of 3 reads exactly three AudioClipInfo entries
                // in the order they were written.
                var index = size
                while (index != 0) {
                    audioClipList.add(
                        AudioClipInfo.CREATOR.createFromParcel(`in`)
                    )
                    index--
                }
            }
            return AudioReplaceInfo(cutVideo, outVideo,
                audioClipList
            )
        }

        override fun newArray(size: Int): Array<AudioReplaceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioReplaceInfo> = Creator()
    }
}
