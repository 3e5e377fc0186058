/*
 * Logs the muxer start, then plays background music only if hasRecordMusic is set and
 * musicOpenLiveData holds true, treating null as off. It then resets recordTime to 0 and stops
 * videoPlay.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.util.CVLogUtils

class MediaMuxerStartedRunnable(private val activity: CameraCVActivity) : Runnable {

    override fun run() {
        CVLogUtils.D("CameraCVActivity_Tag", "MediaMuxerWrapper:onStarted")
        if (activity.hasRecordMusic && activity.musicViewModel.musicOpenLiveData.value == true) {
            activity.mViewModel.playBgMusic()
        }
        activity.mViewModel.recordTime.value = 0L
        activity.videoPlay.stop()
    }

}
