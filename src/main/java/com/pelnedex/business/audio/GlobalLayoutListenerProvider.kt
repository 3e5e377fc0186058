/*
 * Builds a new global layout listener on each call, holding the audio replace activity for it to
 * read.
 */
package com.pelnedex.business.audio

import android.view.ViewTreeObserver

internal class GlobalLayoutListenerProvider(val activity: AudioReplaceActivity) : () -> ViewTreeObserver.OnGlobalLayoutListener {
    override fun invoke(): ViewTreeObserver.OnGlobalLayoutListener = GlobalLayoutListener(this)
}
