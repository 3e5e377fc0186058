/*
 * Declares two callbacks marking a capture's start and its success or failure.
 */
package lanrorex.fhl_library.camera_cv.camera

interface ICaptureListener {
    fun onCaptureStarted()
    fun onCaptureEnd(isSuccess: Boolean)
}
