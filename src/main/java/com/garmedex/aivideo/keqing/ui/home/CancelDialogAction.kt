/*
 * Supplies a no-op callback that OneClickOpenClick uses as its dialog's cancel action.
 */
package com.garmedex.aivideo.keqing.ui.home

internal object CancelDialogAction : Function0<Unit> {
    override fun invoke() {}
}
