/*
 * Supplies a runnable that shows the focus-lock view, resets the focus view to full opacity and
 * tells the image source provider to lock focus.
 */
package lanrorex.fhl_library.camera_cv

import android.view.View

internal class CameraCVActivityRunFocusLockLambda(private val activity: CameraCVActivity) :
    () -> Runnable {
    override fun invoke(): Runnable {
        return object : Runnable {
            override fun run() {
                activity.focusLock.visibility = View.VISIBLE
                activity.viewFocus.alpha = 1f
                activity.mImageSourceProvider.focusLock()
            }
        }
    }
}
