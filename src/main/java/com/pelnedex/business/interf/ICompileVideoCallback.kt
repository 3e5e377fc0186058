package com.pelnedex.business.interf

/**
 * Compile progress: status is one of AftTimelineFromNewDraftManager.COMPILE_STATUS_* (-3 cancel,
 * -2 hard-encode failure, -1 failure, 0 begin, 1 progress, 2 success); onLog hands over the draft log
 * written for the compile.
 */
interface ICompileVideoCallback {
    fun onStatus(status: Int, progress: Int)

    fun onLog(logName: String, path: String)
}
