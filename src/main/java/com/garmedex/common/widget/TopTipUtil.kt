/*
 * Shows one shared tip popup at the top of a root view and hides it four seconds after the latest
 * show. Both `showTipPop` overloads follow the same steps. They create the popup on first use, or
 * reuse it with new text. If it is already visible, they cancel the running countdown, then show
 * it and start the countdown. The second overload takes the root from an Activity's content view
 * and does nothing for any other context. `release` drops the cached popup.
 */
package com.garmedex.common.widget

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View

/**
 * @description 顶部提示的Pop
 */
object TopTipUtil {

    private var topTipPop : TopTipPop? = null

    fun showTipPop(rootView : View,context: Context, tipText : String) {
        if(topTipPop == null) {
            // Later calls reuse this instance and never look at their own context until
            // `release()` clears it.
            topTipPop = TopTipPop(context, tipText)
        } else {
            if(topTipPop!!.isShowing) {
                // The countdown is cancelled here so that the start below measures the full four
                // seconds for the new text.
                countDownTimer.cancel()
            }
            topTipPop!!.setTip(tipText)
        }
        topTipPop!!.showAtLocation(rootView,Gravity.TOP, 0,0)

        countDownTimer.start()
    }

    fun showTipPop(context: Context, tipText : String) {
        if(context is Activity) {
            val rootView = context.window.decorView.findViewById<View>(android.R.id.content)
            if(topTipPop == null) {
                topTipPop = TopTipPop(context, tipText)
            } else {
                if(topTipPop!!.isShowing) {
                    countDownTimer.cancel()
                }
                topTipPop!!.setTip(tipText)
            }
            topTipPop!!.showAtLocation(rootView,Gravity.TOP, 0,0)
            countDownTimer.start()
        }
    }

    /**
     * The countdown runs 4000 ms with 1000 ms ticks. Only `onFinish` acts, so a tip disappears
     * four seconds after the last `start`.
     */
    private var countDownTimer : CountDownTimer = object: CountDownTimer(4000,1000) {
        override fun onFinish() {
            topTipPop?.dismiss()
        }
        override fun onTick(millisUntilFinished: Long) {
        }
    }

    /**
     * The popup is dropped so the next call builds a new one. Only a visible tip is cancelled and dismissed.
     */
    fun release() {
        topTipPop?.let {
            if(it.isShowing) {
                countDownTimer.cancel()
                it.dismiss()
            }
        }
        topTipPop = null
    }
}
