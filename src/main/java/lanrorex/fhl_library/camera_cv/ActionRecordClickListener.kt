/*
 * Handles taps on the record button by making it unclickable, starting recording unless a
 * countdown is running, and restoring clickability after delayMillis.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View

class ActionRecordClickListener(private val clickView: View,
                                private val delayMillis: Long,
                                private val activity: CameraCVActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        clickView.isClickable = false
        if (!activity.tvCountdownView.isCounting) {
            activity.actionRecord()
        }
        clickView.postDelayed({clickView.isClickable = true}, delayMillis)
    }
}
