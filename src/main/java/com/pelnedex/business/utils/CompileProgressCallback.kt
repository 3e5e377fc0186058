/*
 * Passes compile progress to an optional ICompileVideoCallback as status 1 with the progress
 * value, and compile failure as -1, -1. Completion only writes a log line, so this callback never
 * reports success.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.pelnedex.business.interf.ICompileVideoCallback
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

internal class CompileProgressCallback(private val callback: ICompileVideoCallback?, private val streamContext: NvsStreamingContext?) : NvsStreamingContext.CompileCallback {
    override fun onCompileProgress(nvsTimeline: NvsTimeline, progress: Int) {
        callback?.onStatus(1, progress)
    }

    /**
     * Only logs the engine state, and does nothing when streamContext is null.
     */
    override fun onCompileFinished(nvsTimeline: NvsTimeline) {
        streamContext?.let {
            Log.i("AftTimelineFromNewDraftManager", "onCompileFinished: STREAMING_ENGINE_STATE_STOPPED:${it.streamingEngineState}")
        }
    }

    override fun onCompileFailed(nvsTimeline: NvsTimeline) {
        callback?.onStatus(-1, -1)
    }
}
