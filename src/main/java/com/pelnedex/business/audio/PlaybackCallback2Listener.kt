/*
 * Reacts to playback position updates for the activity's timeline. While recording, it starts the
 * recorder once. During plain playback, it scrolls the thumbnail strip to follow the playhead and
 * disables the confirm button.
 */
package com.pelnedex.business.audio

import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

internal class PlaybackCallback2Listener(private val provider: PlaybackCallback2Provider) : NvsStreamingContext.PlaybackCallback2 {
    override fun onPlaybackTimelinePosition(nvsTimeline: NvsTimeline?, time: Long) {
        if (nvsTimeline == provider.activity.mTimeLine) {
            if (provider.activity.isRecording) {
                // hasStartRecord limits the recorder start to the first position update of a
                // recording.
                if (!provider.activity.hasStartRecord) {
                    provider.activity.hasStartRecord = true
                    provider.activity.audioReplaceViewModel.startRecord(
                        provider.activity,
                        (provider.activity.mBinding.nvsMultiThumbnailSequenceView.pixelPerMicrosecond * 1000.0 * 1000.0).toInt()
                    )
                }
            } else if (provider.activity.isPlaying) {
                // For example, 2,000,000 µs at 0.0001 px/µs scrolls to 200 px.
                val scrollTo = (time * provider.activity.mBinding.nvsMultiThumbnailSequenceView.pixelPerMicrosecond).toInt()
                provider.activity.mBinding.nvsMultiThumbnailSequenceView.scrollTo(scrollTo, 0)
                provider.activity.mBinding.ivRecordOk.apply {
                    alpha = 0.32f
                    isEnabled = false
                }
            }
        }
    }
}
