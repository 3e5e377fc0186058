/*
 * Maps the compile-completed event to ICompileVideoCallback status codes, reading a caller-owned
 * BooleanRef flag to tell a finished run from a failed encode.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.pelnedex.business.interf.ICompileVideoCallback
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import kotlin.jvm.internal.Ref

internal class CompileCompletedCallback(private val isHandEncodeCompileFail: Ref.BooleanRef, private val callback: ICompileVideoCallback?, private val streamContext: NvsStreamingContext) :
        NvsStreamingContext.CompileCallback2 {
    override fun onCompileCompleted(nvsTimeline: NvsTimeline?, isCancelled: Boolean) {
        Log.i("AftTimelineFromNewDraftManager", "onCompileFinished2: ")
        if (!isCancelled) {
            // When the flag is set, the run reports -1, -1 even though it was not cancelled.
            if (isHandEncodeCompileFail.element){
                callback?.onStatus(-1, -1)
            } else {
                callback?.onStatus(2, 100)
                // Compile configurations are cleared only on this success path; the failure and
                // cancel branches leave them set.
                streamContext.setCompileConfigurations(null)
            }
        } else {
            // A cancelled run reports -3, -1.
            callback?.onStatus(-3, -1)
        }
    }
}
