/*
 * Supplies a runnable that fades the focus view from fully opaque to invisible over one second.
 */
package lanrorex.fhl_library.camera_cv

import android.animation.ObjectAnimator

internal class CameraCVActivityRunFocusLambda(private val activity: CameraCVActivity) :
    () -> Runnable {
    override fun invoke(): Runnable {
        return object : Runnable {
            override fun run() {
                val animator = ObjectAnimator.ofFloat(activity.viewFocus, "alpha", 1f, 0f)
                animator.duration = 1000
                animator.start()
            }

        }
    }
}
