/*
 * On tap, it reports a tracking event through the optional listener from CVOptions and then shows
 * the expose popup, blocking repeat clicks for delayMillis.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View

class ExposePopupClickListener(private val clickView: View,
                               private val delayMillis: Long,
                               private val activity: CameraCVActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        clickView.isClickable = false
        val kvMap = HashMap<String, Any>()
        val aftTrackLister: CVOptions.AftTrackLister? = CVOptions.getInstance(activity).aftTrackLister
        // The event carries an empty map, and nothing is sent when no listener is set.
        aftTrackLister?.track("czmk_dpmb_pcbg_click", kvMap)
        activity.showExposePopupWindow()
        clickView.postDelayed({clickView.isClickable = true}, delayMillis)
    }
}
