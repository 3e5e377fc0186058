/*
 * Runnable that makes the given view clickable again when it runs.
 */
package com.garmedex.aivideo.activity

import android.view.View

// 重新启用点击的 Runnable
internal class ReenableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
