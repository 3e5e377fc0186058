/*
 * Builds the 250 ms animation that collapses the expanded panel by fading llExpandContent out
 * while shrinking it vertically. The first listener sets the pivot when the animation starts. The
 * second listener, at the end, shows lineExpand, hides the flash and camera-switch controls, and
 * restores alpha and scale. This reverses what ExpandAnimatorStartListener and
 * ExpandAnimatorEndListener set when expanding.
 */
package lanrorex.fhl_library.camera_cv

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

internal class CloseExpandAnimatorFactory(private val activity: CameraCVActivity) : () -> AnimatorSet {
    override operator fun invoke(): AnimatorSet {
        return AnimatorSet().apply {
            val animator0 = ObjectAnimator.ofFloat(activity.llExpandContent, "alpha", 1f, 0f)
            val animator = ObjectAnimator.ofFloat(activity.llExpandContent, "scaleY", 1f, 0f)
            playTogether(animator0, animator)
            duration = 250
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {
                    // pivotY is measured in pixels, so a value of 1 anchors the shrink at the
                    // panel's top edge, close to the 0 used when expanding.
                    activity.llExpandContent.pivotY = 1f
                }

                override fun onAnimationEnd(p0: Animator?) {
                }

                override fun onAnimationRepeat(p0: Animator?) {
                }

                override fun onAnimationCancel(p0: Animator?) {
                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator?) {
                }

                override fun onAnimationRepeat(p0: Animator?) {
                }

                // Alpha and scaleY go back to 1 so the next expand animation, or any later display
                // of the panel, starts from full size rather than from the collapsed values.
                override fun onAnimationEnd(p0: Animator?) {
                    activity.lineExpand.visibility = View.VISIBLE
                    activity.flashLi.visibility = View.GONE
                    activity.changeCamera.visibility = View.GONE
                    activity.llExpandContent.alpha = 1f
                    activity.llExpandContent.scaleY = 1f
                }

                override fun onAnimationCancel(p0: Animator?) {
                }
            })
        }
    }
}
