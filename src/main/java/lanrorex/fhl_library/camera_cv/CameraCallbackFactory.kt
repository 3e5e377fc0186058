/*
 * Creates the camera callback that turns camera events into activity UI updates. When camera
 * capabilities arrive, it resets zoom to 1 and rebuilds the row of zoom buttons. When the preview
 * starts, it reapplies the zoom, exposure and stabilization values held in CVCameraStaticParams.
 * Both callbacks post their work through runOnUiThread so that view changes happen on the main
 * thread.
 */
package lanrorex.fhl_library.camera_cv

import lanrorex.fhl_library.camera_cv.camera.CVCameraStaticParams
import lanrorex.fhl_library.camera_cv.camera.CameraData
import lanrorex.fhl_library.camera_cv.camera.ICameraCallback
import lanrorex.fhl_library.camera_cv.util.StringUtil

internal class CameraCallbackFactory(private val activity: CameraCVActivity) : () -> ICameraCallback {
    override operator fun invoke(): ICameraCallback {
        return object : ICameraCallback {
            override fun onCameraInfoAvailable(cameraData: CameraData) {
                // Skips the rebuild once the activity is destroyed, so no views of a finished
                // activity are touched.
                if (!activity.isDestroyed) {
                    activity.runOnUiThread(Runnable {
                        // Zoom is reset to 1 and the old buttons are cleared so the rebuilt row
                        // starts from a matching 1X state.
                        activity.currentZoom = 1f
                        activity.llZoom.removeAllViews()
                        if (cameraData != null) {
                            var maxZoom = 1 // 最大倍数
                            // Caps the number of buttons at 3. A reported maximum of 5 gives 3, a
                            // value from 2 up to below 3 gives 2 after toInt truncation, and
                            // anything below 2 leaves only 1.
                            if (cameraData.maxZoom >= 3)
                                maxZoom = 3
                            else if (cameraData.maxZoom >= 2)
                                maxZoom = cameraData.maxZoom.toInt()
                            // The wide-angle 0.6 button is added first, so it comes before the 1X
                            // button in the row.
                            if (cameraData.isSupportWideAngle) {
                                activity.llZoom.addView(activity.createZoomTextView(0.6f))
                            }
                            // i runs from 0 to maxZoom-1, so the buttons read 1, 2, and so on up
                            // to maxZoom. Only the first (1X) button is preselected and labelled
                            // here, which matches currentZoom = 1.
                            for ((i, _) in (1..maxZoom).withIndex()) {
                                val createZoomTextView = activity.createZoomTextView((i + 1).toFloat())
                                activity.llZoom.addView(createZoomTextView)
                                if (i == 0) {
                                    createZoomTextView.isSelected = true
                                    createZoomTextView.text = "${StringUtil.getDecimal((i + 1).toFloat())}X"
                                }
                            }
                        }
                    })
                }

            }

            /**
             * Applies the stored zoom to both the zoom state and the drag control, then applies
             * the stored exposure as an Int and video stabilization, so the preview picks up the
             * values kept in CVCameraStaticParams.
             */
            override fun onCameraPreviewSuccess() {
                activity.runOnUiThread {
                    activity.updateZoom(CVCameraStaticParams.getZoom())
                    activity.dragZoomView.setZoomValue(CVCameraStaticParams.getZoom())
                    activity.setCameraSensor(CVCameraStaticParams.getExposure().toInt())
                    activity.setVideoStabilization()
                }
            }
        }
    }
}
