/*
 * Receives MediaMuxerWrapper callbacks and mirrors recording start and stop into the activity's
 * flags, posting the UI work for each event onto the main thread.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.record.MediaMuxerWrapper
import lanrorex.fhl_library.camera_cv.util.FileUtils
import android.text.TextUtils

/**
 * 监听mediamuxer
 */
internal class CameraCVActivityMediaMuxerWrapperListener(private val activity: CameraCVActivity) :
    MediaMuxerWrapper.MediaMuxerWrapperListener {
    override fun onStarted(outPutPath: String) {
        // A start reported for any path other than the activity's current savePath is ignored.
        if (activity.savePath == outPutPath) {
            activity.isCanRecordTime = true
            activity.isVideoRecording = true
            activity.runOnUiThread(MediaMuxerStartedRunnable(activity))
        }
    }

    override fun onStopped(outPutPath: String) {
        // On a stop, output whose path does not match a non-empty savePath is deleted as leftover.
        if (!TextUtils.isEmpty(activity.savePath) && activity.savePath == outPutPath) {
            activity.isVideoRecording = false
            activity.startRecordTime = 0L
            activity.runOnUiThread(MediaMuxerStoppedRunnable(activity))
        } else FileUtils.deleteFileByPath(outPutPath)
    }

    override fun onUpdateTime(microSeconds: Long) {
        // microSeconds is not passed on to the UI runnable.
        activity.runOnUiThread(MediaMuxerUpdateTimeRunnable)
    }

}
