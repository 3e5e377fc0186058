/*
 * Switches the activity to picture mode on tap, keeping the view unclickable until delayMillis has
 * passed.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View

class ChangeToPictureClickListener(private val clickView: View,
                                   private val delayMillis: Long,
                                   private val activity: CameraCVActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        clickView.isClickable = false
        activity.changeToPicture()
        clickView.postDelayed({clickView.isClickable = true}, delayMillis)
    }
}
