/*
 * Builds a new compile listener on each call, giving it access to the audio replace activity.
 */
package com.pelnedex.business.audio

import com.meicam.sdk.NvsStreamingContext

internal class CompileCallbackProvider(val activity: AudioReplaceActivity) : () -> NvsStreamingContext.CompileCallback2 {
    override fun invoke(): NvsStreamingContext.CompileCallback2 = CompileCallbackListener(this)
}
