/*
 * Supplies the recording volume listener, which passes volume changes to the activity's voice view
 * only while voice is turned on in the camera options.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.record.AudioRecordVolumeListener

/**
 * 录制的音量回调
 */
internal class CameraCVActivityVolumeListenerLambda(private val activity: CameraCVActivity) :
    () -> AudioRecordVolumeListener {
    override fun invoke(): AudioRecordVolumeListener {
        return object : AudioRecordVolumeListener {
            override fun onVolumeChange(minValue: Int, maxValue: Int, progress: Int) {
                if (activity.cvCameraOptions.isOpenVoice()) {
                    // Note the order here: maxValue is passed before minValue, and a null voice
                    // skips the call.
                    activity.voice?.setVolume(maxValue, minValue, progress)
                }
            }
        }
    }
}
