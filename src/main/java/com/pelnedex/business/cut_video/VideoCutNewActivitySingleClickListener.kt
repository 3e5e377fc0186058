/*
 * Play button handler that makes the view unclickable for delayMillis after each click, so rapid
 * repeat clicks are dropped. A click pauses playback while playing, resumes when the context
 * reports paused, and otherwise schedules activity.runnable after 300 ms.
 */
package com.pelnedex.business.cut_video

import android.view.View
import com.pelnedex.business.utils.logI

class VideoCutNewActivitySingleClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val activity: VideoCutNewActivity
) : View.OnClickListener {
    override fun onClick(it: View) {
        view.isClickable = false
        when {
            activity.isPlaying -> {
                activity.changePlayState(false)
                activity.logI("pause play")
                VideoCutHelper.getContext().pausePlayback()
            }

            VideoCutHelper.getContext().isPlaybackPaused -> {
                activity.logI("resume play")
                VideoCutHelper.getContext().resumePlayback()
                activity.changePlayState(true)
            }

            else -> {
                // Removing the pending runnable first keeps a single start pending, so
                // back-to-back starts play once, 300 ms after the later click.
                activity.mHandle.removeCallbacks(activity.runnable)
                activity.logI("delay 300ms and play, from normal click ")
                activity.mHandle.postDelayed(activity.runnable, 300)

            }
        }
        // Re-enabled through the view's queue; with delayMillis of 500, clicks in the next half
        // second are ignored.
        view.postDelayed({
            view.isClickable = true
        }, delayMillis)
    }
}
