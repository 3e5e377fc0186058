package com.pelnedex.business.cut_video

internal class VideoCutNewActivityRunnable2(val activity: VideoCutNewActivity)  : () -> Runnable {
    /**
     * Each call builds a new task bound to this activity.
     */
    override fun invoke() = VideoCutNewActivityRunnableTask(this)
}
