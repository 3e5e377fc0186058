/*
 * Handles the save tap. It reports a tracking event when clips were added or deleted. It then
 * either exports the timeline behind a progress popup or, with no audio change or no timeline,
 * simply finishes.
 */
package com.pelnedex.business.audio

import android.view.Gravity
import android.view.View
import com.pelnedex.business.cut_video.TopProgressPop
import com.pelnedex.business.simple.SimpleOptions
import com.meicam.sdk.NvsStreamingContext

class SaveClickListener(private val view: View, private val delayMillis: Long, private val activity: AudioReplaceActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks stay blocked until delayMillis after this handler, so a double tap cannot start
        // two exports.
        view.isClickable = false
        // 如果有更改内容，则上报保存埋点
        if (activity.mBinding.audioSequenceView.audioList.isNotEmpty() || activity.mBinding.audioSequenceView.deleteAudioList.isNotEmpty()) {
            SimpleOptions.getInstance().aftTrackLister?.let { aftTrackLister ->
                val params = HashMap<String, Any>()
                aftTrackLister.track("czmk_dpmb_clyly_Save", params)
            }
        }

        if (activity.hansAudioChange() && null != activity.mTimeLine) {
            // The popup is stored on the activity so the compile listener can dismiss it when the
            // export ends.
            activity.topProgressPop = TopProgressPop(activity, "请稍等，正在处理中…")
            activity.topProgressPop?.setOutsideTouchable(false)
            activity.topProgressPop?.showAtLocation(activity.mBinding.rlTopBar, Gravity.TOP, 0, 0)

            val audioTrack = activity.mTimeLine?.getAudioTrackByIndex(0)
            audioTrack?.setVolumeGain(8f, 8f)
            // The compile listener is set before compileTimeline so the completion callback
            // reaches this screen.
            NvsStreamingContext.getInstance().setCompileCallback2(activity.compileCallback)
            NvsStreamingContext.getInstance().compileTimeline(
                activity.mTimeLine,
                0,
                activity.mTimeLine!!.duration,
                activity.outVideoPath,
                256,
                2,
                0
            )

        } else {
            activity.finish()
        }
        view.postDelayed({ view.isClickable = true }, delayMillis)
    }
}
