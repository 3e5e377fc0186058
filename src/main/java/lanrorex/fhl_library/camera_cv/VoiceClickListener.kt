/*
 * Toggles voice recording on tap, but only while hasStopRecord is true. It flips isOpenVoice in
 * the options, shows the closed icon or the level-0 icon, and refreshes the voice text. When
 * hasStopRecord is false, the tap only locks the view for delayMillis.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View

class VoiceClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val activity: CameraCVActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        targetView.isClickable = false
        if (activity.hasStopRecord) {
            val map = HashMap<String, Any>()
            CVOptions.getInstance(activity).aftTrackLister?.track("czmk_dpmb_pcly_click", map)
            activity.cvCameraOptions.isOpenVoice = !activity.cvCameraOptions.isOpenVoice
            if (!activity.cvCameraOptions.isOpenVoice) {
                activity.voice.setImageResource(R.drawable.cv_audio_record_close)
            } else {
                // Level 0 is the icon shown right after voice is turned on.
                activity.voice.setImageResource(R.drawable.cv_audio_record_level_0)
            }
            activity.updateVoiceText()
        }
        targetView.postDelayed({ targetView.isClickable = true }, delayMillis)
    }
}
