/*
 * Builds an endless alpha pulse on the device-connect view, fading from 0.82 down to 0.1 over one
 * second and then back again.
 */
package lanrorex.fhl_library.camera_cv

import android.animation.Animator
import android.animation.ObjectAnimator

internal class CameraCVActivityOpenConnectAnimatorLambda(private val activity: CameraCVActivity) :
    () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(activity.deviceConnect, "alpha", 0.82f, 0.1f).apply {
            duration = 1000
            // With INFINITE repeats the animation ends only when cancelled, so cancel is the one
            // path that resets the view.
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                }

                override fun onAnimationEnd(p0: Animator) {
                }

                // Restores full opacity; otherwise the view stays at whatever partial alpha the
                // pulse had reached.
                override fun onAnimationCancel(p0: Animator) {
                    activity.deviceConnect.alpha = 1.0f
                }

                override fun onAnimationRepeat(p0: Animator) {
                }

            })
        }
    }
}
