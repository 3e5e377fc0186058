/*
 * Runnable that makes the given view clickable again when run.
 */
package com.garmedex.college.contest.adapter

import android.view.View

/**
 * 点击后View重新设为可点击
 */
class EnableClickRunnable( private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
