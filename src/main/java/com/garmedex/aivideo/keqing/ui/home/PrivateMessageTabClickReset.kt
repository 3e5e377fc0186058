/*
 * Re-enables clicks on the private-message tab once the delay expires.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View

internal class PrivateMessageTabClickReset(
    private val clickedView: View
) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
