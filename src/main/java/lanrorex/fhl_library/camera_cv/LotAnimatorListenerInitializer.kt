/*
 * Builds an animator listener that calls actionRecord when the animation ends, but only while
 * hasStopRecord is false. Other animation callbacks keep the empty defaults of
 * AnimatorListenerAdapter.
 */
package lanrorex.fhl_library.camera_cv

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LotAnimatorListenerInitializer(private val activity: CameraCVActivity) : () -> AnimatorListenerAdapter {

    override fun invoke(): AnimatorListenerAdapter {
        return object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!activity.hasStopRecord) {
                    activity.actionRecord()
                }
            }
        }
    }

}
