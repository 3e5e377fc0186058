/*
 * Reports the end of an audio-adding compile to an optional ICompileVideoCallback. A run that was
 * not canceled sends status 2 with progress 100 and clears the editor's compile configurations. A
 * canceled run logs an error and sends -3 with -1.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.meishe.engine.editor.EditorController
import com.pelnedex.business.interf.ICompileVideoCallback
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

class AddAudioCompletionListener(
    private val callback: ICompileVideoCallback?
) : NvsStreamingContext.CompileCallback2 {

    @Suppress("DEPRECATION")
    override fun onCompileCompleted(nvsTimeline: NvsTimeline?, isCanceled: Boolean) {
        if (!isCanceled) {
            callback?.onStatus(2, 100)
            EditorController.getInstance().clearCompileConfigurations()
        } else {
            Log.e("xx", "COMPILE_STATUS_FAILE")
            callback?.onStatus(-3, -1)
        }
    }
}
