/*
 * Holds one audio track as a volume, an index and an ordered list of AftAudioClip, built either
 * empty at a given index or by converting an LMeicamAudioTrack.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.local.LMeicamAudioTrack

class AftAudioTrack() {
    var volume: Float = 1.0f
    var audioClips: MutableList<AftAudioClip> = mutableListOf()
    var trackIndex: Int = 0

    constructor(trackIndex: Int) : this() {
        this.trackIndex = trackIndex
    }

    constructor(audioTrack: LMeicamAudioTrack) : this() {
        trackIndex = audioTrack.index
        volume = audioTrack.volume
        // A null clip list leaves audioClips empty; otherwise clips are converted in source order.
        audioTrack.audioClipList?.forEach { audioClips.add(AftAudioClip(it)) }
    }
}
