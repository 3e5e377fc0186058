/*
 * Click handler that shows a tip dialog and ignores further clicks on the view for a set delay.
 */
package com.garmedex.aivideo.host

import android.view.View

import com.garmedex.aivideo.keqing.helper.KeqingHelper

class PipiClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val activity: FhlHostActivity
) : View.OnClickListener {

    override fun onClick(it: View) {
        view.isClickable = false
        KeqingHelper.dialogTip(
            activity,
            "温馨提示",
            "上个周一到周日，皮皮拉客引导留资 / 抖音私信自然留资"
        )
        // Clicks come back delayMillis after the tap, for example 500 ms later when the delay is
        // 500.
        view.postDelayed({ view.isClickable = true }, delayMillis)
    }
}
