/*
 * Builds a list of AftVideoClip wrappers from an LMeicamVideoTrack. Each clip is paired with the
 * transition that has the same index, and clips whose path contains black.png are left out.
 * findVideoClip then looks up the kept clips by id.
 */
package com.sdk.aftvideosdk

import com.sdk.meishesdk.bean.local.LMeicamTransition
import com.sdk.meishesdk.bean.local.LMeicamVideoClip
import com.sdk.meishesdk.bean.local.LMeicamVideoTrack

class AftVideoTrack(videoTrack: LMeicamVideoTrack, transitions: List<LMeicamTransition>?) {
    var videoClips: MutableList<AftVideoClip> = mutableListOf()
    var volume: Float = 1f
    var trackIndex = videoTrack.index

    var isMute: Boolean

    init {
        videoTrack.videoClipList?.forEach { meicamVideoClip ->
            // the first transition whose index matches the clip's index
            val filterTransition: LMeicamTransition? =
                transitions?.firstOrNull { meicamTransition -> meicamVideoClip.index == meicamTransition.index }

            val videoClipFilePath = meicamVideoClip.filePath
            // Skipped clips are not added, so videoClips can be shorter than the track's own clip
            // list.
            if (!videoClipFilePath.contains("black.png")) {
                videoClips.add(AftVideoClip(meicamVideoClip, filterTransition))
            }
        }

        isMute = videoTrack.isMute
        // Only the track at index 0 keeps volume 1. Every other track starts at 0, whatever isMute
        // says.
        if (trackIndex != 0) {
            volume = 0.0f
        }
    }

    /**
     * Returns the first clip whose id matches, or null when none do.
     */
    fun findVideoClip(id: String): AftVideoClip? {
        val filter = videoClips.filter { it.id == id }
        return if (filter.isNotEmpty()) {
            filter[0]
        } else {
            null
        }
    }
}
