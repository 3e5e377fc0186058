/*
 * Forwards compile progress to an optional ICompileVideoCallback as status 1 with the SDK's
 * progress value. A failed compile is sent as status -1 with progress -1. The finished event sends
 * nothing.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.interf.ICompileVideoCallback
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

@Suppress("UNUSED_PARAMETER")
class CompileVideoProgressListener(private val callback: ICompileVideoCallback?) :
    NvsStreamingContext.CompileCallback {
    override fun onCompileProgress(nvsTimeline: NvsTimeline, progress: Int) {
        callback?.onStatus(1, progress)
    }

    override fun onCompileFinished(nvsTimeline: NvsTimeline) {

    }

    override fun onCompileFailed(nvsTimeline: NvsTimeline) {
        callback?.onStatus(-1, -1)
    }
}
