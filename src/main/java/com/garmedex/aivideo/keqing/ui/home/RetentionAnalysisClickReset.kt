/*
 * Re-enables clicks on the retention-analysis view once the delay expires.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View

internal class RetentionAnalysisClickReset(
    private val clickedView: View
) : Runnable {
    override fun run() {
        clickedView.isClickable = true
    }
}
