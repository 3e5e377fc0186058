/*
 * Debounced click handler that disables v, hides the video fragment's draw rectangle if there is
 * one, starts the image permission check, and re-enables v after delayMillis.
 */
package com.pelnedex.business.cover

import android.view.View

class ChooseMediaClickListener1(
    private val v: View,
    private val delayMillis: Long,
    private val activity: VideoCoverEditActivity
) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        v.isClickable = false
        val f = activity.mVideoFragment
        f?.setDrawRectVisible(false)
        activity.permissionCheckGetImg()
        // Re-enable the view after the debounce delay.
        v.postDelayed({
            v.isClickable = true
        }, delayMillis)
    }
}
