/*
 * Builds an audio clip model whose fields start at defaults and are overwritten by the secondary
 * constructor from an LMeicamAudioClip. That constructor copies timing, fades, type and text,
 * builds volume and speed from the same source clip, and fills the source file path and duration.
 */
package com.sdk.aftvideosdk

import com.sdk.aftvideosdk.speed.AftCustomSpeed
import com.sdk.aftvideosdk.utils.IdGenerator
import com.sdk.meishesdk.bean.local.LMeicamAudioClip

class AftAudioClip() {
    var id: String = ""
    var sourceFileInfo: AftSourceFileInfo = AftSourceFileInfo()
    var volume: AftVolume = AftVolume(0.5f, 0.5f)
    var audioType: Int = 1
    var whineName: String = ""
    var inPoint: Long = 0
    var outPoint: Long = 0
    var trimIn: Long = 0
    var trimOut: Long = 0
    var customSpeed: AftCustomSpeed? = null
    var fadeInDuration: Long = 0
    var fadeOutDuration: Long = 0
    var drawText: String? = null

    constructor(audioClip: LMeicamAudioClip) : this() {
        id = IdGenerator.generate(audioClip.audioClipId, 1, true)
        // A null file path becomes an empty string, so the path is never null after conversion.
        sourceFileInfo.path = audioClip.filePath ?: ""
        inPoint = audioClip.inPoint
        outPoint = audioClip.outPoint
        trimIn = audioClip.trimIn
        trimOut = audioClip.trimOut
        volume = AftVolume(audioClip)
        customSpeed = AftCustomSpeed(audioClip)
        fadeInDuration = audioClip.fadeInDuration
        fadeOutDuration = audioClip.fadeOutDuration
        audioType = audioClip.audioType
        drawText = audioClip.drawText

        // The last built-in audio effect names the voice change
        for (it in audioClip.meicamAudioFxes) {
            if (it.type == "builtin") {
                // If no fx has type "builtin", whineName keeps its empty default.
                whineName = it.desc
            }
        }

        // The source duration is taken from originalDuration, not from outPoint minus inPoint.
        sourceFileInfo.duration = audioClip.originalDuration
    }

    /**
     * Passes the stored id through the same IdGenerator.generate call the constructor uses; the id
     * field itself is not updated.
     */
    fun getOrCreateId(): String = IdGenerator.generate(id, 1, true)
}
