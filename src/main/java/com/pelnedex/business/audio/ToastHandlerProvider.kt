/*
 * Supplies a new main-looper Handler, so posted toast callbacks run on the UI thread.
 */
package com.pelnedex.business.audio

import android.os.Handler
import android.os.Looper

internal object ToastHandlerProvider : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
