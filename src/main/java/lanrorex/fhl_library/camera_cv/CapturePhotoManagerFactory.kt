/*
 * Builds a CapturePhotoManager and hooks its picture result into the activity. Each path posted to
 * takePictureLiveData is stored on the activity and, unless the flow is already finished, triggers
 * capturePhotoOk.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.CapturePhotoManager
import androidx.lifecycle.Observer

internal class CapturePhotoManagerFactory(private val activity: CameraCVActivity) : () -> CapturePhotoManager {
    override operator fun invoke(): CapturePhotoManager {
        return CapturePhotoManager().apply {
            // Registration runs on the UI thread because LiveData.observe must be called on the
            // main thread.
            activity.runOnUiThread({ takePictureLiveData.observe(activity, Observer<String> { s ->
                activity.takePicturePath = s
                // The path is kept even when isCvFinish is true; only the completion call is
                // skipped.
                if (!activity.isCvFinish) {
                    activity.capturePhotoOk()
                }
            }) })
        }
    }
}
