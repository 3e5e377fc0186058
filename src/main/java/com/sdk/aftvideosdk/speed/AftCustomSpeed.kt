/*
 * Stores a constant playback speed and whether pitch is kept. The no-argument constructor gives
 * speed 1.0 with pitch kept, and the other constructors copy both values from an audio or video
 * clip.
 */
package com.sdk.aftvideosdk.speed

import com.sdk.meishesdk.bean.local.LMeicamAudioClip
import com.sdk.meishesdk.bean.local.LMeicamVideoClip

class AftCustomSpeed {

    private var keepAudioPitch = true //在倍速变化的时候是否保持音调不变
    private var speed = 1.0//媒体的播放速度

    constructor()

    /**
     * Audio and video clips expose the same two values, so both constructors copy them the same
     * way.
     */
    constructor(audioClip: LMeicamAudioClip){
        keepAudioPitch = audioClip.isKeepAudioPitch
        speed = audioClip.speed
    }

    constructor(videoClip: LMeicamVideoClip){
        keepAudioPitch = videoClip.isKeepAudioPitch
        speed = videoClip.speed
    }

    fun getKeepAudioPitch(): Boolean {
        return keepAudioPitch
    }

    fun setKeepAudioPitch(keepAudioPitch: Boolean) {
        this.keepAudioPitch = keepAudioPitch
    }

    fun getSpeed(): Double {
        return speed
    }

    fun setSpeed(speed: Double) {
        this.speed = speed
    }

}
