/*
 * Builds a new playback position listener on each call, giving it the audio replace activity to
 * read and update.
 */
package com.pelnedex.business.audio

import com.meicam.sdk.NvsStreamingContext

internal class PlaybackCallback2Provider(val activity: AudioReplaceActivity) : () -> NvsStreamingContext.PlaybackCallback2 {
    override fun invoke(): NvsStreamingContext.PlaybackCallback2 = PlaybackCallback2Listener(this)
}
