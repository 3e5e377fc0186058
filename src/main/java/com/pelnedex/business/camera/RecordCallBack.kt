package com.pelnedex.business.camera

import com.meicam.sdk.NvsStreamingContext

/**
 * Capture device callback that hands only the end of a recording on: recordFinish.
 */
abstract class RecordCallBack : NvsStreamingContext.CaptureDeviceCallback {
    abstract fun recordFinish(captureDeviceIndex: Int)

    override fun onCaptureRecordingFinished(captureDeviceIndex: Int) {
        recordFinish(captureDeviceIndex)
    }

    override fun onCaptureRecordingError(captureDeviceIndex: Int) {}
}
