/*
 * Re-enables clicks on the first strategy-list view once the delay expires.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View

internal class StrategyListFirstClickReset(
    private val clickedView: View
) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
