/*
 * Toggles the torch on tap when the device supports it and otherwise shows a toast. The tapped
 * view stays unclickable for delayMillis.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View
import android.widget.Toast

class FlashClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val activity: CameraCVActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        targetView.isClickable = false
        val map = HashMap<String, Any>()
        CVOptions.getInstance(activity).aftTrackLister?.track("czmk_dpmb_pcsg_click", map)
        if (activity.mImageSourceProvider.isTorchSupported()) {
            activity.mImageSourceProvider.openOrCloseTorch()

            // The state is read back after the toggle, so the icon follows what the provider
            // reports rather than an assumed flip.
            if (activity.mImageSourceProvider.isOpenTorch()) {
                activity.flash.setBackgroundResource(R.drawable.cv_svg_record_flash_on)
            } else {
                activity.flash.setBackgroundResource(R.drawable.cv_svg_record_flash_off)
            }

        } else {
            Toast.makeText(activity, "当前设备没有闪光灯，不能提供手电筒功能", Toast.LENGTH_SHORT)
                .show()
        }
        targetView.postDelayed({ targetView.isClickable = true }, delayMillis)
    }

}
