/*
 * Re-enables clicks on the one-click-open button once the delay expires.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View

internal class OneClickOpenClickReset(
    private val clickedView: View
) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
