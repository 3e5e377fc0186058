/*
 * Builds an AudioDevicesHelper for the given activity and links its microphone state to the
 * activity's voice text.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.AudioDevicesHelper
import androidx.lifecycle.Observer

internal class AudioDevicesHelperFactory(private val activity: CameraCVActivity) : () -> AudioDevicesHelper {
    override operator fun invoke(): AudioDevicesHelper {
        return AudioDevicesHelper(activity).apply {
            // The Boolean value is ignored, so each change just refreshes the text. The observer
            // gets updates only while the activity is started and is removed when it is destroyed.
            microphoneLiveData.observe(activity, Observer<Boolean> { s -> activity.updateVoiceText() })
        }
    }
}
