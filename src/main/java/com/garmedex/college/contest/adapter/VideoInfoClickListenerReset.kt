/*
 * Runnable posted by VideoInfoClickListener that makes targetView clickable again.
 */
package com.garmedex.college.contest.adapter

import android.view.View

class VideoInfoClickListenerReset(private val targetView: View): Runnable {
    override fun run() {
        targetView.isClickable = true
    }
}
