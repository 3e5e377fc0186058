/*
 * Finishes the expand animation by hiding lineExpand and resetting llExpandContent's alpha and
 * scaleY to 1. It reaches the activity through the activity property of the ExpandAnimatorLambda.
 * The start, repeat and cancel hooks do nothing.
 */
package lanrorex.fhl_library.camera_cv

import android.animation.Animator
import android.view.View

class ExpandAnimatorEndListener(private val expandAnimator: ExpandAnimatorLambda) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator?) {
    }

    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationEnd(p0: Animator?) {
        expandAnimator.activity.lineExpand.setVisibility(View.GONE)
        expandAnimator.activity.llExpandContent.alpha = 1f
        expandAnimator.activity.llExpandContent.scaleY = 1f
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

}
