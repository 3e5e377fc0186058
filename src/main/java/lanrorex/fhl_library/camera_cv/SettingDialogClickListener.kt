/*
 * Opens the settings dialog with the activity's settings manager, sends a tracking event, and
 * keeps the view unclickable for delayMillis.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.dialog.CVSettingDialogFragment

import android.view.View

class SettingDialogClickListener(private val clickView: View,
                                 private val delayMillis: Long,
                                 private val activity: CameraCVActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        clickView.isClickable = false
        // A new dialog is created on each tap.
        val settingDialogFragment = CVSettingDialogFragment()
        // The manager is assigned before show is called.
        settingDialogFragment.cvSettingManager = activity.settingManager
        settingDialogFragment.show(activity.supportFragmentManager, "CVSettingDialogFragment")
        val kvMap = HashMap<String, Any>()
        val aftTrackLister: CVOptions.AftTrackLister? = CVOptions.getInstance(activity).aftTrackLister
        aftTrackLister?.track("czmk_dpmb_pcsz_click", kvMap)
        clickView.postDelayed({clickView.isClickable = true}, delayMillis)
    }
}
