/*
 * Turns an SDK hardware error into a compile status. When flags holds 1, every error is ignored.
 * Otherwise an error of type 3 sends -2 to the optional callback and sets the shared BooleanRef,
 * which CompileCompletionListener reads to report failure.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.interf.ICompileVideoCallback
import com.meicam.sdk.NvsStreamingContext
import kotlin.jvm.internal.Ref

@Suppress("DEPRECATION")
class HardwareErrorListener(
    private val flags: Ref.IntRef,
    private val callback: ICompileVideoCallback?,
    private val isHandEncodeCompileFail: Ref.BooleanRef
) : NvsStreamingContext.HardwareErrorCallback {
    override fun onHardwareError(errorType: Int, info: String?) {
        if (flags.element == 1) {
            return
        }
        if (errorType == 3) {
            callback?.onStatus(-2, -1)
            isHandEncodeCompileFail.element = true
        }
    }
}
