/*
 * Only the end of playback is handled; the preloading and stopped callbacks do nothing.
 */
package com.pelnedex.business.audio

import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

class PlaybackCallbackListener internal constructor(private val provider: PlaybackCallbackProvider) : NvsStreamingContext.PlaybackCallback {
    override fun onPlaybackPreloadingCompletion(p0: NvsTimeline?) {}
    override fun onPlaybackStopped(p0: NvsTimeline?) {}
    override fun onPlaybackEOF(p0: NvsTimeline?) {
        // Posting to the view runs the state change on the UI thread. The play control is then
        // refreshed and the strip moved to its end.
        provider.activity.mBinding.nvsMultiThumbnailSequenceView.post {
            provider.activity.isPlaying = false
            provider.activity.updatePlayStatus()
            provider.activity.scrollToEnd()
        }
    }
}
