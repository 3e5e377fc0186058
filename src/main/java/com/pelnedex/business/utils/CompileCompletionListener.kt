/*
 * Reports the end of a video compile to an optional ICompileVideoCallback. It shares a BooleanRef
 * that HardwareErrorListener sets on a hardware encode error. A run that was not canceled sends -1
 * if that flag is set; otherwise it sends 2 at 100 and clears the editor's compile configurations.
 * A canceled run logs an error and sends -3.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.meishe.engine.editor.EditorController
import com.pelnedex.business.interf.ICompileVideoCallback
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import kotlin.jvm.internal.Ref

class CompileCompletionListener(
    private val isHandEncodeCompileFail: Ref.BooleanRef,
    private val callback: ICompileVideoCallback?
) : NvsStreamingContext.CompileCallback2 {

    @Suppress("DEPRECATION")
    override fun onCompileCompleted(nvsTimeline: NvsTimeline?, isCanceled: Boolean) {
        if (!isCanceled) {
            // The flag is read only here, so a hardware error reported after completion cannot
            // turn an already sent success into -1.
            if (isHandEncodeCompileFail.element) {
                callback?.onStatus(-1, -1)
            } else {
                callback?.onStatus(2, 100)
                EditorController.getInstance().clearCompileConfigurations()
            }
        } else {
            Log.e("xx", "COMPILE_STATUS_FAILE")
            callback?.onStatus(-3, -1)
        }
    }
}
