/*
 * Starts a photo capture on tap unless one is already running: it stores the sensor orientation,
 * restarts the shutter animation, then asks the image source to capture through the capture
 * manager.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View

import com.bytedance.labcv.core.util.OrientationSensor

class TakePictureClickListener(private val clickView: View,
                               private val delayMillis: Long,
                               private val activity: CameraCVActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        clickView.isClickable = false
        if (!activity.capturePhotoManager.isCapturing) {
            activity.mRotate = OrientationSensor.getSensorOrientation()
            activity.capturePhotoManager.hasCaptureStarted = false
            // Cancelling first makes a running animation start again from the beginning.
            activity.takePictureAnimator.cancel()
            activity.pictureActionView.visibility = View.VISIBLE
            activity.takePictureAnimator.start()
            activity.mImageSourceProvider.takePicture(activity.capturePhotoManager)
        }
        clickView.postDelayed({clickView.isClickable = true}, delayMillis)
    }
}
