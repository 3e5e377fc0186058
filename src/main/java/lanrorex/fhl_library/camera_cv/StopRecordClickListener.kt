/*
 * Switches the record button between its stopped and recording states: after a stop, a tap resets
 * the timer and restarts either through the countdown or through the start animation's listener,
 * and otherwise a tap stops the current recording.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View
import android.widget.Toast

class StopRecordClickListener(private val clickView: View,
                              private val delayMillis: Long,
                              private val activity: CameraCVActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        clickView.isClickable = false
        if (activity.hasStopRecord) {
            // Clearing the flag makes the next tap take the stop branch.
            activity.hasStopRecord = false
            activity.updateRecordTime(0)
            // The listener is removed first so it is attached at most once, and it is re-added
            // only when the countdown is off.
            activity.lot_start_record.removeAnimatorListener(activity.lotAnimatorListener)
            activity.lot_start_record.playAnimation()
            if (activity.settingManager.countdownOpened) {
                activity.preparedRecord()
                activity.countdownRecord()
            } else {
                activity.lot_start_record.addAnimatorListener(activity.lotAnimatorListener)
            }
            val kvMap = HashMap<String, Any>()
            val aftTrackLister: CVOptions.AftTrackLister? = CVOptions.getInstance(activity).aftTrackLister
            aftTrackLister?.track("czmk_jjy_ps_click", kvMap)
        } else {
            // Taps during a running countdown are ignored.
            if (!activity.tvCountdownView.isCounting) {
                activity.lot_start_record.pauseAnimation()
                activity.lot_start_record.frame = 0
                var recordTimeValue = activity.mViewModel.recordTime.value
                // A missing record time counts as 0.
                recordTimeValue = if (recordTimeValue != null) recordTimeValue.toLong() else 0
                // Recordings from 1 to 999 ms are cancelled with a toast, so 500 ms cancels, while
                // 0 or 1000 ms and above go to timeStopRecord.
                if (recordTimeValue > 0 && recordTimeValue < 1000) {
                    Toast.makeText(activity, "请最少拍摄  1秒", Toast.LENGTH_SHORT).show()
                    activity.cancelRecord()
                } else {
                    activity.timeStopRecord()
                }
            }
        }
        clickView.postDelayed({clickView.isClickable = true}, delayMillis)
    }
}
