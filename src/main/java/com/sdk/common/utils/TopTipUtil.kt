/*
 * Shows one shared top tip popup that closes itself four seconds after each show. Both showTipPop
 * overloads create the popup on first use and otherwise reuse it with new text. They then show it
 * at the top of a view and start the timer. release dismisses the popup and drops the instance.
 */
package com.sdk.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View

@SuppressLint("StaticFieldLeak")
object TopTipUtil {

    private var topTipPop: TopTipPop? = null

    /**
     * Ticks are ignored. Only onFinish matters, dismissing the tip once the 4000 ms have run out.
     */
    private val countDownTimer = object : CountDownTimer((4 * 1000).toLong(), 1 * 1000) {

        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            topTipPop?.dismiss()
        }
    }

    fun showTipPop(rootView: View, context: Context, tipText: String) {
        if (topTipPop == null) {
            topTipPop = TopTipPop(context, tipText)
        } else {
            if (topTipPop!!.isShowing) {
                // Cancels the running countdown so the timer runs its full four seconds again for
                // the new text.
                countDownTimer.cancel()
            }
            topTipPop!!.setTip(tipText)
        }
        topTipPop!!.showAtLocation(rootView, Gravity.TOP, 0, 0)
        countDownTimer.start()
    }

    fun showTipPop(context: Context, tipText: String) {
        // Only an Activity context is handled; any other context shows nothing. The tip is
        // anchored to the activity's content view.
        if (context is Activity) {
            val viewGroup = context.window.decorView.findViewById<View>(android.R.id.content)
            if (topTipPop == null) {
                topTipPop = TopTipPop(context, tipText)
            } else {
                if (topTipPop!!.isShowing) {
                    countDownTimer.cancel()
                }
                topTipPop!!.setTip(tipText)
            }
            topTipPop!!.showAtLocation(viewGroup, Gravity.TOP, 0, 0)
            countDownTimer.start()
        }
    }

    fun release() {
        topTipPop?.let {
            // Only a visible tip is cancelled and dismissed; topTipPop is then dropped, so the
            // next call builds a new one with its own Context.
            if (it.isShowing) {
                countDownTimer.cancel()
                it.dismiss()
            }
        }
        topTipPop = null
    }
}
