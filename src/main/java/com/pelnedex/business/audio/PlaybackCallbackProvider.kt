/*
 * Builds a new end-of-playback listener for the audio replace activity on each call.
 */
package com.pelnedex.business.audio

internal class PlaybackCallbackProvider(val activity: AudioReplaceActivity) : () -> PlaybackCallbackListener {
    override fun invoke(): PlaybackCallbackListener = PlaybackCallbackListener(this)
}
