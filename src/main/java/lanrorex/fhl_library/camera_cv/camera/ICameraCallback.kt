/*
 * Declares two callbacks: preview success, and delivery of a CameraData.
 */
package lanrorex.fhl_library.camera_cv.camera

interface ICameraCallback {
    fun onCameraPreviewSuccess()
    fun onCameraInfoAvailable(sizeAbility: CameraData)
}
