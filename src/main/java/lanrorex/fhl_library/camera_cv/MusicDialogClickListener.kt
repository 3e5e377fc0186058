/*
 * Toggles music on tap: it sends a tracking event, then either turns music off or opens the music
 * dialog, keeping the view unclickable for delayMillis.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.dialog.CVMusicDialogFragment

import android.view.View

class MusicDialogClickListener(private val clickView: View,
                               private val delayMillis: Long,
                               private val activity: CameraCVActivity) : View.OnClickListener {
    override fun onClick(it: View) {
        clickView.isClickable = false
        val kvMap = HashMap<String, Any>()
        val aftTrackLister: CVOptions.AftTrackLister? = CVOptions.getInstance(activity).getAftTrackLister()
        aftTrackLister?.track("czmk_dpmb_pcyy_click", kvMap)
        // A null value counts as off, so the dialog opens.
        if (activity.musicViewModel.musicOpenLiveData.value == true) {
            activity.musicViewModel.musicOpenLiveData.value = false
        } else {
            // A new dialog instance is created on every tap where music is not on.
            val musicDialogFragment = CVMusicDialogFragment()
            musicDialogFragment.show(activity.supportFragmentManager, "CVMusicDialogFragment")
        }
        clickView.postDelayed({clickView.isClickable = true}, delayMillis)
    }
}
