/*
 * Factory that builds a new RunnableTask bound to the activity each time it is invoked.
 */
package com.pelnedex.business.cut_video

internal class VideoCutNewActivityRunnableFactory(val activity: VideoCutNewActivity)  : () -> Runnable {
    override fun invoke() = VideoCutNewActivityRunnableTask(this)
}
