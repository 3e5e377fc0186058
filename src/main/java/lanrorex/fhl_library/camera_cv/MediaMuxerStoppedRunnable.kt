/*
 * Logs the muxer stop, stops background music and restores the end-of-record view. It then either
 * moves on through jumpActivity or deletes the file at savePath. The progress popup is dismissed
 * in every case.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.util.CVLogUtils
import lanrorex.fhl_library.camera_cv.util.FileUtils

class MediaMuxerStoppedRunnable(private val activity: CameraCVActivity) : Runnable {

    override fun run() {
        CVLogUtils.D("CameraCVActivity_Tag", "MediaMuxerWrapper:onStopped")
        activity.mViewModel.stopBgMusic()
        activity.recordEndView()
        // With maxDuration above 0, any recordTime above 1000 moves on; for example 1500 jumps and
        // 800 is deleted. Without it, recordTime must exceed duration.
        if (activity.cvCameraOptions.maxDuration > 0 && activity.mViewModel.recordTime.value!! > 1 * 1000) {
            activity.jumpActivity()
        } else if (activity.mViewModel.recordTime.value!! > activity.mViewModel.duration) {
            activity.jumpActivity()
        } else {
            FileUtils.deleteFileByPath(activity.savePath)
        }
        activity.progressPopupWindow?.dismiss()
    }

}
