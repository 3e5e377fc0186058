/*
 * Plays the timeline over the selected range and links playback events to the activity's
 * play-state UI. The start position is clamped and the end is capped just below the timeline
 * duration before playback begins. A callback then marks the activity as playing once the first
 * frames are ready. When playback stops, the callback marks it as not playing and moves the
 * transform player to mCurrentPlayingDuration.
 */
package com.pelnedex.business.cut_video

import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline

internal class VideoCutNewActivityRunnableTask(
    private val outer: VideoCutNewActivityRunnableFactory
) :
    Runnable {
    override fun run() {
        // Writes the clamp back to the activity, so a start of 0 becomes 1 for this run and for
        // later ones.
        outer.activity.mCurrentDuration = outer.activity.mCurrentDuration.coerceAtLeast(1L)
        // Example: with a duration of 10_000_000 and a selected upper bound of 10_000_000, out
        // becomes 9_999_999.
        val out = outer.activity.mBinding.cutVideoDrag.getSelectedTimeRange().upper
            .coerceAtMost(outer.activity.mTimeline.duration - 1)

        VideoCutHelper.getContext().playbackTimeline(
            outer.activity.mTimeline, outer.activity.mCurrentDuration, out,
            1, true, 0
        )
        VideoCutHelper.getContext().setPlaybackCallback(object : NvsStreamingContext.PlaybackCallback {

            /*
				StreamingEngine 每次预览完成后都会回调此方法，无论此次 预览是因为主动调
用 stop（）方法结束 还是因为已经全部预览完成结束。
			 */
            override fun onPlaybackStopped(timeline: NvsTimeline?) {
                outer.activity.changePlayState(false)
                // Moves the transform player to the last playing position whenever playback ends,
                // whether stopped or finished.
                outer.activity.mBinding.flTransformPlayer.updateCurrent(outer.activity.mCurrentPlayingDuration, false)
                logI("onPlaybackStopped")
            }

            /*
				StreamingContext 在引擎启动播放后，首次将需要播放的内容对应的帧画面准备
完毕之后回调此方法。
			 */
            override fun onPlaybackPreloadingCompletion(timeline: NvsTimeline) {
                outer.activity.changePlayState(true)
                logI("onPlaybackPreloadingCompletion")
            }

            override fun onPlaybackEOF(timeline: NvsTimeline?) {}
        })
    }

}
