/*
 * Holds a left and a right channel volume, each defaulting to 1. The audio-clip and video-clip
 * constructors copy the clip's single volume into both channels, so the two channels start equal.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.local.LMeicamAudioClip
import com.sdk.meishesdk.bean.local.LMeicamVideoClip

class AftVolume {
    var leftVolume = 1f
    var rightVolume = 1f

    constructor()

    constructor(leftVolume: Float, rightVolume: Float) {
        this.leftVolume = leftVolume
        this.rightVolume = rightVolume
    }

    constructor(audioClip: LMeicamAudioClip) {
        leftVolume = audioClip.volume
        rightVolume = audioClip.volume
    }

    constructor(videoClip: LMeicamVideoClip) {
        leftVolume = videoClip.volume
        rightVolume = videoClip.volume
    }
}
