/*
 * Runnable posted by the live store-ranking click listener that makes targetView clickable again.
 */
package com.garmedex.college.contest.adapter

import android.view.View

class GoLiveStoreContributionRankingClickListenerReset(private val targetView: View): Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
