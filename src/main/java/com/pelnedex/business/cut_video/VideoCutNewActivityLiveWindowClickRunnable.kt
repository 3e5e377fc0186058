/*
 * Runnable posted by the live-window click; it hides the keyframe tip again once its delay has
 * passed.
 */
package com.pelnedex.business.cut_video

import android.view.View

internal class VideoCutNewActivityLiveWindowClickRunnable(private val listener : VideoCutNewActivityLiveWindowClick) : Runnable{
    override fun run() {
        listener.activity.mBinding.rlKeyframeTips.visibility = View.GONE
    }

}
