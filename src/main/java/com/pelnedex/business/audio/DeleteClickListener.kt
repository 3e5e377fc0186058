/*
 * Shows the delete tips and blocks further clicks on the view for delayMillis, so quick repeated
 * taps open the tips only once.
 */
package com.pelnedex.business.audio

import android.view.View

class DeleteClickListener(private val view: View, private val delayMillis: Long, private val activity: AudioReplaceActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isClickable = false
        activity.showDeleteTips()
        view.postDelayed({ view.isClickable = true }, delayMillis)
    }
}
