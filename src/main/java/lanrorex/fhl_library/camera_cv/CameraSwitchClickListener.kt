/*
 * Switches between the front and back camera when tapped. It disables both the tapped view and the
 * activity's changeCamera control, resets CVCameraStaticParams, flips the camera type stored in
 * BeautyUtil and reopens the image source with it. After a fixed 1200 ms it re-enables
 * changeCamera and syncs the flash icon with the torch state; the tapped view comes back
 * separately after delayMillis.
 */
package lanrorex.fhl_library.camera_cv

import android.os.Handler
import android.view.View
import lanrorex.fhl_library.camera_cv.camera.CVCameraStaticParams
import lanrorex.fhl_library.camera_cv.camera.CameraInterface
import lanrorex.fhl_library.camera_cv.util.BeautyUtil

class CameraSwitchClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val activity: CameraCVActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        targetView.isClickable = false
        CVCameraStaticParams.resetParams()
        val map = HashMap<String, Any>()
        CVOptions.getInstance(activity).aftTrackLister?.track("czmk_dpmb_pcxz_click", map)
        activity.changeCamera.isEnabled = false
        // The flip tests identity against CAMERA_BACK only, so any other value, front included,
        // becomes CAMERA_BACK.
        BeautyUtil.cameraType = (
            if (BeautyUtil.cameraType === CameraInterface.CameraType.CAMERA_BACK)
                CameraInterface.CameraType.CAMERA_FRONT
            else
                CameraInterface.CameraType.CAMERA_BACK
        )
        activity.mImageSourceProvider.open(BeautyUtil.cameraType, activity)
        Handler(activity.mainLooper).postDelayed({
            activity.changeCamera.isEnabled = true
            // The torch is toggled and the icon set to on only when the provider reports the torch
            // as open and torch is supported; every other combination shows the off icon.
            if (activity.mImageSourceProvider.isOpenTorch()) {
                if (activity.mImageSourceProvider.isTorchSupported()) {
                    activity.mImageSourceProvider.openOrCloseTorch()
                    activity.flash.setBackgroundResource(R.drawable.cv_svg_record_flash_on)
                } else {
                    activity.flash.setBackgroundResource(R.drawable.cv_svg_record_flash_off)
                }
            } else {
                activity.flash.setBackgroundResource(R.drawable.cv_svg_record_flash_off)
            }
        }, 1200)
        // Any open exposure popup is dismissed.
        if (activity.exposurePopupWindow != null) {
            activity.exposurePopupWindow?.dismiss()
        }
        targetView.postDelayed({ targetView.isClickable = true }, delayMillis)
    }

}
